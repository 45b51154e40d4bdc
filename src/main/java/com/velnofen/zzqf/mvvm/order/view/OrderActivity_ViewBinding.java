/*
 * Connects OrderActivity's annotated fields and its close-button handler to the views of a layout,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws if a required view is missing or has the wrong type. unbind clears
 * every field and the click listener and may be called only once.
 */
package com.velnofen.zzqf.mvvm.order.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can detach the close button's listener.
   */
  private View view7f080123;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTopTab = Utils.findRequiredViewAsType(source, R.id.layoutTopTab, "field 'layoutTopTab'", TabLayout.class);
    target.layoutBottomTab = Utils.findRequiredViewAsType(source, R.id.layoutBottomTab, "field 'layoutBottomTab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.marqueeTv = Utils.findRequiredViewAsType(source, R.id.marqueeTv, "field 'marqueeTv'", MarqueeTextView.class);
    target.layoutMsg = Utils.findRequiredViewAsType(source, R.id.layoutMsg, "field 'layoutMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    view7f080123 = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTopTab = null;
    target.layoutBottomTab = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.marqueeTv = null;
    target.layoutMsg = null;

    view7f080123.setOnClickListener(null);
    view7f080123 = null;
  }
}
