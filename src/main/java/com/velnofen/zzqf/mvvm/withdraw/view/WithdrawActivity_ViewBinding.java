/*
 * Connects WithdrawActivity to its layout. The constructor looks up every annotated view under
 * source and writes it into the activity's package-visible fields. It then attaches debounced
 * click listeners to the apply button and the two payout rows, each calling the activity's
 * onClick. The clickable views are also kept here so that unbind can detach their listeners;
 * unbind clears the activity's fields and these listeners, and a second call throws.
 */
package com.velnofen.zzqf.mvvm.withdraw.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

/**
 * Binds WithdrawActivity's views and sends clicks on the two payout rows and the apply button to
 * its onClick.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners; the two rows
   * have no field in the activity.
   */
  private View layoutAlipay;

  private View layoutWechatPay;

  private View applyWithdrawBtn;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type; the quoted text only names the member in that message.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    target.usableBalanceTv = Utils.findRequiredViewAsType(source, R.id.usableBalanceTv, "field 'usableBalanceTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profitTv, "field 'profitTv'", TextView.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amountEt, "field 'amountEt'", EditText.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.errorTv, "field 'errorTv'", TextView.class);
    target.notBindAlipayTv = Utils.findRequiredViewAsType(source, R.id.notBindAlipayTv, "field 'notBindAlipayTv'", TextView.class);
    target.notBindWechatPayTv = Utils.findRequiredViewAsType(source, R.id.notBindWechatPayTv, "field 'notBindWechatPayTv'", TextView.class);
    target.alipayCheckIv = Utils.findRequiredViewAsType(source, R.id.alipayCheckIv, "field 'alipayCheckIv'", ImageView.class);
    target.wechatPayCheckIv = Utils.findRequiredViewAsType(source, R.id.wechatPayCheckIv, "field 'wechatPayCheckIv'", ImageView.class);
    target.alipayArrowRightIv = Utils.findRequiredViewAsType(source, R.id.alipayArrowRightIv, "field 'alipayArrowRightIv'", ImageView.class);
    target.wechatPayArrowRightIv = Utils.findRequiredViewAsType(source, R.id.wechatPayArrowRightIv, "field 'wechatPayArrowRightIv'", ImageView.class);
    // The apply button is both a field and a click target, so it is looked up once and then cast,
    // and one view serves both roles.
    view = Utils.findRequiredView(source, R.id.applyWithdrawBtn, "field 'applyWithdrawBtn' and method 'onClick'");
    target.applyWithdrawBtn = Utils.castView(view, R.id.applyWithdrawBtn, "field 'applyWithdrawBtn'", Button.class);
    applyWithdrawBtn = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // posts its next message, so a fast double tap on apply reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAlipay, "method 'onClick'");
    layoutAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWechatPay, "method 'onClick'");
    layoutWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes any later unbind call throw.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceTv = null;
    target.usableBalanceTv = null;
    target.profitTv = null;
    target.amountEt = null;
    target.errorTv = null;
    target.notBindAlipayTv = null;
    target.notBindWechatPayTv = null;
    target.alipayCheckIv = null;
    target.wechatPayCheckIv = null;
    target.alipayArrowRightIv = null;
    target.wechatPayArrowRightIv = null;
    target.applyWithdrawBtn = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    applyWithdrawBtn.setOnClickListener(null);
    applyWithdrawBtn = null;
    layoutAlipay.setOnClickListener(null);
    layoutAlipay = null;
    layoutWechatPay.setOnClickListener(null);
    layoutWechatPay = null;
  }
}
