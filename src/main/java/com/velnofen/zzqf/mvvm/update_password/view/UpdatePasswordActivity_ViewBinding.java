/*
 * Connects UpdatePasswordActivity's layout to its fields and its click handler. The constructor
 * looks up each view by id in source and stores it in the activity's field. For the five clickable
 * views it also installs a listener that forwards to onClick. unbind reverses all of this and can
 * run only once.
 */
package com.velnofen.zzqf.mvvm.update_password.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach listeners after it has nulled
   * those fields.
   */
  private View oldPasswordClearIvView;
  private View oldPasswordShowIvView;
  private View newPasswordClearIvView;
  private View newPasswordShowIvView;
  private View confirmBtnView;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.oldPasswordEt, "field 'oldPasswordEt'", EditText.class);
    // Reused for each clickable view, which is looked up untyped, cast to the field's type,
    // remembered, then given its listener.
    View view;
    // The message names both the field and onClick, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.oldPasswordClearIv, "field 'oldPasswordClearIv' and method 'onClick'");
    target.oldPasswordClearIv = Utils.castView(view, R.id.oldPasswordClearIv, "field 'oldPasswordClearIv'", ImageView.class);
    oldPasswordClearIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once. Each listener passes the clicked view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldPasswordShowIv, "field 'oldPasswordShowIv' and method 'onClick'");
    target.oldPasswordShowIv = Utils.castView(view, R.id.oldPasswordShowIv, "field 'oldPasswordShowIv'", ImageView.class);
    oldPasswordShowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The EditText fields have no click handler, so a typed lookup alone binds them.
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'newPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newPasswordClearIv, "field 'newPasswordClearIv' and method 'onClick'");
    target.newPasswordClearIv = Utils.castView(view, R.id.newPasswordClearIv, "field 'newPasswordClearIv'", ImageView.class);
    newPasswordClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.newPasswordShowIv, "field 'newPasswordShowIv' and method 'onClick'");
    target.newPasswordShowIv = Utils.castView(view, R.id.newPasswordShowIv, "field 'newPasswordShowIv'", ImageView.class);
    newPasswordShowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Throws on a repeat call because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEt = null;
    target.oldPasswordClearIv = null;
    target.oldPasswordShowIv = null;
    target.newPasswordEt = null;
    target.newPasswordClearIv = null;
    target.newPasswordShowIv = null;
    target.confirmBtn = null;

    // Listeners are removed through the saved views, because the activity fields were nulled
    // above; this also drops each listener's reference to the activity.
    oldPasswordClearIvView.setOnClickListener(null);
    oldPasswordClearIvView = null;
    oldPasswordShowIvView.setOnClickListener(null);
    oldPasswordShowIvView = null;
    newPasswordClearIvView.setOnClickListener(null);
    newPasswordClearIvView = null;
    newPasswordShowIvView.setOnClickListener(null);
    newPasswordShowIvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
