/*
 * Binds the login fragment's views into its fields and wires four click targets to the fragment's
 * click method through ButterKnife's debouncing listener. The views with listeners are kept in
 * fields so unbind can detach them later. unbind nulls the fragment's fields and removes every
 * listener it set. A second unbind call throws.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.account_login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  private AccountLoginFragment target;

  /**
   * Held only so unbind can remove its click listener. The same applies to the next three view
   * fields.
   */
  private View passwordDisplayIvView;

  private View loginIvView;

  private View escIvView;

  private View resetPasswordTvView;

  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    // Looked up once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.passwordDisplayIv, "field 'passwordDisplayIv' and method 'click'");
    target.passwordDisplayIv = Utils.castView(view, R.id.passwordDisplayIv, "field 'passwordDisplayIv'", ImageView.class);
    passwordDisplayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target passes its view to one method, which then branches on the view id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginIv, "field 'loginIv' and method 'click'");
    target.loginIv = Utils.castView(view, R.id.loginIv, "field 'loginIv'", ImageView.class);
    loginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // escIv gets no fragment field, only a click listener.
    view = Utils.findRequiredView(source, R.id.escIv, "method 'click'");
    escIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPasswordTv, "method 'click'");
    resetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountLoginFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.passwordEt = null;
    target.passwordDisplayIv = null;
    target.loginIv = null;

    // Detaching the listeners means later clicks no longer call into the unbound fragment.
    passwordDisplayIvView.setOnClickListener(null);
    passwordDisplayIvView = null;
    loginIvView.setOnClickListener(null);
    loginIvView = null;
    escIvView.setOnClickListener(null);
    escIvView = null;
    resetPasswordTvView.setOnClickListener(null);
    resetPasswordTvView = null;
  }
}
