/*
 * Binds the activity's annotated fields to views in its layout, routes clicks on the countdown
 * label and verify button to its onClick, and undoes all of this in unbind. Each lookup is
 * required, so the layout must already be set and contain every id, or binding fails. unbind may
 * run only once.
 */
package com.velnofen.zzqf.mvvm.verify_phone.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.tuo.customview.VerificationCodeView;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View view7f08014a;

  private View view7f080542;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Searches from the window's decor view, so it covers all of the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verifyCodeView, "field 'verifyCodeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.countdownTv, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = Utils.castView(view, R.id.countdownTv, "field 'countdownTv'", TextView.class);
    // Kept so unbind can detach the click listener after the activity field is cleared.
    view7f08014a = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyBtn, "field 'verifyBtn' and method 'onClick'");
    target.verifyBtn = Utils.castView(view, R.id.verifyBtn, "field 'verifyBtn'", Button.class);
    view7f080542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.verifyCodeView = null;
    target.countdownTv = null;
    target.verifyBtn = null;

    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f080542.setOnClickListener(null);
    view7f080542 = null;
  }
}
