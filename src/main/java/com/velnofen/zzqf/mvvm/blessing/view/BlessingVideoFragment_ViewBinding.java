/*
 * Binds BlessingVideoFragment's refresh layout, RecyclerView, address text and blessing layout
 * from the fragment's root view, and sends clicks on the blessing layout to the fragment's
 * onClick. There is only the constructor that takes an explicit source view, because a fragment
 * has no window of its own to search. unbind nulls the four fields, detaches the click listener
 * and may run only once.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlessingVideoFragment_ViewBinding implements Unbinder {
  private BlessingVideoFragment target;

  private View layoutBlessingView;

  public BlessingVideoFragment_ViewBinding(final BlessingVideoFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // The blessing layout is both a field and a click target, so a single lookup serves both.
    // castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layoutBlessing, "field 'layoutBlessing' and method 'onClick'");
    target.layoutBlessing = Utils.castView(view, R.id.layoutBlessing, "field 'layoutBlessing'", LinearLayout.class);
    layoutBlessingView = view;
    // Debounced, so a repeat tap that comes before the last click has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BlessingVideoFragment target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.addressTv = null;
    target.layoutBlessing = null;

    layoutBlessingView.setOnClickListener(null);
    layoutBlessingView = null;
  }
}
