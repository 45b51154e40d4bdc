/*
 * Routes clicks on the close icon and close layout of UninterestedPopup to its onClick through
 * debouncing listeners, and detaches them in unbind. No fields of the popup are set.
 */
package com.velnofen.zzqf.mvvm.nav_community.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class UninterestedPopup_ViewBinding implements Unbinder {
  private UninterestedPopup target;

  private View closeIvView;
  private View layoutCloseView;

  public UninterestedPopup_ViewBinding(final UninterestedPopup target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no closeIv; layoutClose is checked the same way below.
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClose, "method 'onClick'");
    layoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UninterestedPopup target = this.target;
    // A second unbind call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
  }
}
