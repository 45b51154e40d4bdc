/*
 * Binds HeartActivity to its layout. The constructor finds the three views and the recharge button
 * in the window's decor view or a given root, writes them into the activity's fields, and routes
 * button clicks to onClick through a debouncing listener. unbind clears those fields and the
 * listener and can run only once; a second call throws IllegalStateException.
 */
package com.velnofen.zzqf.mvvm.heart.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeartActivity_ViewBinding implements Unbinder {
  private HeartActivity target;

  private View rechargeBtnView;

  public HeartActivity_ViewBinding(HeartActivity target) {
    // Each required lookup throws when its id is absent, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HeartActivity_ViewBinding(final HeartActivity target, View source) {
    this.target = target;

    View view;
    target.heartBalanceTv = Utils.findRequiredViewAsType(source, R.id.heartBalanceTv, "field 'heartBalanceTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rechargeBtn, "method 'onClick'");
    // Kept so unbind can remove the click listener.
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HeartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heartBalanceTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
