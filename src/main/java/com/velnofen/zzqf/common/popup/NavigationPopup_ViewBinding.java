/*
 * Connects the three navigation buttons in a NavigationPopup's content view to its onClick method,
 * and can undo that link. The constructor looks up each view by id, keeps it in a field and
 * installs a debouncing listener that forwards the clicked view. unbind clears the target and
 * every listener, and may run only once.
 */
package com.velnofen.zzqf.common.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class NavigationPopup_ViewBinding implements Unbinder {
  private NavigationPopup target;

  private View view7f0801d2;

  private View view7f0800a5;

  private View view7f0800fe;

  public NavigationPopup_ViewBinding(NavigationPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.gaodeMapNavTv, "method 'onClick'");
    view7f0801d2 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start a map app
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baiduMapNavTv, "method 'onClick'");
    view7f0800a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that still hold the popup.
    view7f0801d2.setOnClickListener(null);
    view7f0801d2 = null;
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
