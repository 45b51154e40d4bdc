/*
 * Fills the six view fields of ResetPasswordFragment from the inflated layout and attaches
 * debouncing click listeners that forward to its onClick. Three views are both fields and click
 * targets, escIv is only a click target, and the three EditTexts are fields only. unbind may run
 * only once; it nulls the fragment's fields and removes the four listeners.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.reset_password.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Views that carry listeners are kept so that unbind can detach them.
   */
  private View verifyTvView;
  private View passwordDisplayIvView;
  private View loginIvView;
  private View escIvView;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not an EditText.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verifyEt, "field 'verifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifyTv, "field 'verifyTv' and method 'onClick'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener.
    target.verifyTv = Utils.castView(view, R.id.verifyTv, "field 'verifyTv'", TextView.class);
    verifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.passwordDisplayIv, "field 'passwordDisplayIv' and method 'onClick'");
    target.passwordDisplayIv = Utils.castView(view, R.id.passwordDisplayIv, "field 'passwordDisplayIv'", ImageView.class);
    passwordDisplayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginIv, "field 'loginIv' and method 'onClick'");
    target.loginIv = Utils.castView(view, R.id.loginIv, "field 'loginIv'", ImageView.class);
    loginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // escIv has no field in the fragment; only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.escIv, "method 'onClick'");
    escIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared first while the fragment's fields stay
    // reachable for nulling.
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer references the layout's views after unbind.
    target.phoneEt = null;
    target.verifyEt = null;
    target.verifyTv = null;
    target.passwordEt = null;
    target.passwordDisplayIv = null;
    target.loginIv = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    verifyTvView.setOnClickListener(null);
    verifyTvView = null;
    passwordDisplayIvView.setOnClickListener(null);
    passwordDisplayIvView = null;
    loginIvView.setOnClickListener(null);
    loginIvView = null;
    escIvView.setOnClickListener(null);
    escIvView = null;
  }
}
