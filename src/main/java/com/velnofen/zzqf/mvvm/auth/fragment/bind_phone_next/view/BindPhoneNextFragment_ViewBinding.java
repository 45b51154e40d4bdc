/*
 * ButterKnife binding for BindPhoneNextFragment. The constructor looks up each required view in
 * the inflated root, assigns it to the fragment's fields, and wires the four clickable views to
 * the fragment's click method through debouncing listeners. It keeps those clickable views so that
 * unbind can later null the fields and detach the listeners, once per binding.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class BindPhoneNextFragment_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind sets it to null, which is how a second unbind is detected.
   */
  private BindPhoneNextFragment target;

  private View passwordDisplayIvView;
  private View finishBtnView;
  private View escIvView;
  private View noInviteCodeTvView;

  public BindPhoneNextFragment_ViewBinding(final BindPhoneNextFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description names the field in the message.
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.passwordDisplayIv, "field 'passwordDisplayIv' and method 'click'");
    target.passwordDisplayIv = Utils.castView(view, R.id.passwordDisplayIv, "field 'passwordDisplayIv'", ImageView.class);
    passwordDisplayIvView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.inviteCodeEt, "field 'inviteCodeEt'", EditText.class);
    target.layoutInvitor = Utils.findRequiredViewAsType(source, R.id.layoutInvitor, "field 'layoutInvitor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'click'");
    target.finishBtn = Utils.castView(view, R.id.finishBtn, "field 'finishBtn'", Button.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.invitorAvatarIv = Utils.findRequiredViewAsType(source, R.id.invitorAvatarIv, "field 'invitorAvatarIv'", QMUIRadiusImageView2.class);
    target.invitorNameTv = Utils.findRequiredViewAsType(source, R.id.invitorNameTv, "field 'invitorNameTv'", TextView.class);
    // escIv and noInviteCodeTv have no fields, only the click method, so only their views are
    // kept.
    view = Utils.findRequiredView(source, R.id.escIv, "method 'click'");
    escIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.noInviteCodeTv, "method 'click'");
    noInviteCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneNextFragment target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEt = null;
    target.passwordDisplayIv = null;
    target.inviteCodeEt = null;
    target.layoutInvitor = null;
    target.finishBtn = null;
    target.invitorAvatarIv = null;
    target.invitorNameTv = null;

    // The listeners are removed so these views stop referencing the fragment through the anonymous
    // listeners' captured target.
    passwordDisplayIvView.setOnClickListener(null);
    passwordDisplayIvView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    escIvView.setOnClickListener(null);
    escIvView = null;
    noInviteCodeTvView.setOnClickListener(null);
    noInviteCodeTvView = null;
  }
}
