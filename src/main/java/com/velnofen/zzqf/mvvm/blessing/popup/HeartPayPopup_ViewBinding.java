/*
 * ButterKnife binding for HeartPayPopup. The constructor finds eight required views by id and
 * assigns them to the popup's fields. It also attaches debouncing click listeners to four views,
 * the three channel rows and the pay button, and each one forwards to the popup's onClick. Only
 * layoutBalancePay is both a field and a click source; the other three click views are held only
 * in this binding. unbind nulls every field, removes the four listeners and throws if called
 * twice.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class HeartPayPopup_ViewBinding implements Unbinder {
  /**
   * The popup being bound. Setting it to null in unbind marks the binding as cleared.
   */
  private HeartPayPopup target;

  /**
   * Held here so unbind can remove the listener after the popup's own field has been nulled.
   */
  private View layoutBalancePayView;

  private View layoutAlipayView;

  private View layoutWechatPayView;

  private View payBtnView;

  public HeartPayPopup_ViewBinding(HeartPayPopup target, View source) {
    this.target = target;

    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.heartNumTv = Utils.findRequiredViewAsType(source, R.id.heartNumTv, "field 'heartNumTv'", TextView.class);
    target.alipayCheckIv = Utils.findRequiredViewAsType(source, R.id.alipayCheckIv, "field 'alipayCheckIv'", ImageView.class);
    target.wechatPayCheckIv = Utils.findRequiredViewAsType(source, R.id.wechatPayCheckIv, "field 'wechatPayCheckIv'", ImageView.class);
    target.balanceCheckIv = Utils.findRequiredViewAsType(source, R.id.balanceCheckIv, "field 'balanceCheckIv'", ImageView.class);
    target.balanceInsufficientTv = Utils.findRequiredViewAsType(source, R.id.balanceInsufficientTv, "field 'balanceInsufficientTv'", TextView.class);
    View view;
    // Found once as a View so it serves both as the field, after the cast, and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.layoutBalancePay, "field 'layoutBalancePay' and method 'onClick'");
    target.layoutBalancePay = Utils.castView(view, R.id.layoutBalancePay, "field 'layoutBalancePay'", LinearLayout.class);
    layoutBalancePayView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the popup's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceTitleTv = Utils.findRequiredViewAsType(source, R.id.balanceTitleTv, "field 'balanceTitleTv'", TextView.class);
    // The Alipay row has no field on the popup; it is found only for its click and kept here for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.layoutAlipay, "method 'onClick'");
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the Alipay row: bound for its click only.
    view = Utils.findRequiredView(source, R.id.layoutWechatPay, "method 'onClick'");
    layoutWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is also click-only; its forwarded click starts the channel check and the
    // order requests.
    view = Utils.findRequiredView(source, R.id.payBtn, "method 'onClick'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartPayPopup target = this.target;
    // target is cleared right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.heartNumTv = null;
    target.alipayCheckIv = null;
    target.wechatPayCheckIv = null;
    target.balanceCheckIv = null;
    target.balanceInsufficientTv = null;
    target.layoutBalancePay = null;
    target.balanceTitleTv = null;

    // Listeners are removed so these views no longer call into the unbound popup.
    layoutBalancePayView.setOnClickListener(null);
    layoutBalancePayView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWechatPayView.setOnClickListener(null);
    layoutWechatPayView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
