/*
 * Connects SettingActivity to its layout. It finds phoneTv and the three clickable views under a
 * root view and sends every click through a DebouncingOnClickListener to target.onClick. The click
 * views are kept in fields so unbind can remove their listeners and clear the references. unbind
 * works once, and a second call throws.
 */
package com.velnofen.zzqf.mvvm.setting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These three fields are kept only so unbind can detach the listeners later.
   */
  private View updatePhoneTvView;
  private View updatePasswordTvView;
  private View logoutBtnView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the activity's window decor view is used as the root, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if phoneTv is missing or is not a TextView, naming the field in the
    // message.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updatePhoneTv, "method 'onClick'");
    updatePhoneTvView = view;
    // Debouncing drops a second click that lands immediately after the first, so a fast double tap
    // cannot open two screens or two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePasswordTv, "method 'onClick'");
    updatePasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'onClick'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and each listener drops every reference back to the activity.
    target.phoneTv = null;

    updatePhoneTvView.setOnClickListener(null);
    updatePhoneTvView = null;
    updatePasswordTvView.setOnClickListener(null);
    updatePasswordTvView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
