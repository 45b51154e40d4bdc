/*
 * Wires the popup's share, save and cancel views to its `onClick` through debounced listeners.
 * `unbind` detaches the listeners and drops every reference, and may run only once.
 */
package com.velnofen.zzqf.mvvm.commodity_detail.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class CommodityImagePopup_ViewBinding implements Unbinder {
  private CommodityImagePopup target;

  private View shareView;

  private View saveView;

  private View cancelView;

  public CommodityImagePopup_ViewBinding(CommodityImagePopup target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout lacks this view. The message names the `onClick` method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.shareIv, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because `target` is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareView.setOnClickListener(null);
    shareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
