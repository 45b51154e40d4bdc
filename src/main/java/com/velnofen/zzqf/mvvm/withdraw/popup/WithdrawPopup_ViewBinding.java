/*
 * Wires a WithdrawPopup's views once its layout exists: the constructor stores contentTv into the
 * popup and routes clicks on both buttons to the popup's single onClick(View), and unbind reverses
 * this and can run only once.
 */
package com.velnofen.zzqf.mvvm.withdraw.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

/**
 * Binds contentTv and sends both buttons to the popup's onClick.
 */
public class WithdrawPopup_ViewBinding implements Unbinder {
  private WithdrawPopup target;

  private View cancelBtn;

  private View confirmBtn;

  /**
   * Each lookup throws if source lacks the id, or for contentTv if the view is not a TextView, so
   * the layout must contain all three views.
   */
  public WithdrawPopup_ViewBinding(final WithdrawPopup target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClick'");
    cancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    confirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
    confirmBtn.setOnClickListener(null);
    confirmBtn = null;
  }
}
