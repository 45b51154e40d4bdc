/*
 * Connects UpdatePhoneActivity to its layout. The constructor finds the phone field, clear icon
 * and verify-code button by id and casts them into the activity's fields. It installs debouncing
 * click listeners that forward to onClick. The two clickable views are also kept here so unbind
 * can detach their listeners. unbind clears every reference and may run only once.
 */
package com.velnofen.zzqf.mvvm.update_phone.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View clearIvView;

  private View getVerifyCodeBtnView;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // The one-argument form searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or has the wrong type, and the quoted text
    // names the field in that message.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearIv, "field 'clearIv' and method 'onClick'");
    target.clearIv = Utils.castView(view, R.id.clearIv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    // The debouncing listener ignores clicks that follow too soon after an accepted one, so a fast
    // double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.getVerifyCodeBtn, "field 'getVerifyCodeBtn' and method 'onClick'");
    target.getVerifyCodeBtn = Utils.castView(view, R.id.getVerifyCodeBtn, "field 'getVerifyCodeBtn'", Button.class);
    getVerifyCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.clearIv = null;
    target.getVerifyCodeBtn = null;

    // Removing the listeners drops the anonymous callbacks that still reference the activity
    // through target.
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    getVerifyCodeBtnView.setOnClickListener(null);
    getVerifyCodeBtnView = null;
  }
}
