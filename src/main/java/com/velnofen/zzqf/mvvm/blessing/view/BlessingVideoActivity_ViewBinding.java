/*
 * Binds BlessingVideoActivity's refresh layout, RecyclerView and address text from a root view,
 * and sends clicks on the back and blessing views to the activity's onClick. The two clickable
 * views have no fields on the activity and are kept here only so unbind can remove their
 * listeners. unbind also nulls the activity's three view fields and may run only once.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlessingVideoActivity_ViewBinding implements Unbinder {
  private BlessingVideoActivity target;

  private View backIvView;

  private View layoutBlessingView;

  /**
   * Looks views up from the window's decor view, which covers the whole activity layout.
   */
  public BlessingVideoActivity_ViewBinding(BlessingVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlessingVideoActivity_ViewBinding(final BlessingVideoActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // findRequiredView throws if the layout has no view with this id; the description names the
    // missing method binding.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    backIvView = view;
    // Debounced, so a repeat tap that comes before the last click has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBlessing, "method 'onClick'");
    layoutBlessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BlessingVideoActivity target = this.target;
    // A repeated unbind fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.addressTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    layoutBlessingView.setOnClickListener(null);
    layoutBlessingView = null;
  }
}
