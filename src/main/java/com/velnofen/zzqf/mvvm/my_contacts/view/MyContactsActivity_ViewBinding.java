/*
 * Connects MyContactsActivity's annotated fields to views in a layout. The constructor looks up
 * each id in the source view, casts it to the field's type and assigns it, failing at once if a
 * required view is missing or has the wrong type. The three buttons also get a debouncing click
 * listener that forwards to target.onClick. Each button is kept in view7f0802ce, view7f080147 or
 * view7f080148 so unbind can detach it. unbind may run only once: it nulls every field and
 * listener, and a second call throws.
 */
package com.velnofen.zzqf.mvvm.my_contacts.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MyContactsActivity_ViewBinding implements Unbinder {
  private MyContactsActivity target;

  private View view7f0802ce;

  private View view7f080147;

  private View view7f080148;

  /**
   * The single-argument form binds against the activity's window decor view, so the whole content
   * hierarchy is searched for each id.
   */
  public MyContactsActivity_ViewBinding(MyContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyContactsActivity_ViewBinding(final MyContactsActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for the views that need both a field assignment and a click
    // listener.
    View view;
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
    target.myNameTv = Utils.findRequiredViewAsType(source, R.id.myNameTv, "field 'myNameTv'", TextView.class);
    target.vipLevelIv = Utils.findRequiredViewAsType(source, R.id.vipLevelIv, "field 'vipLevelIv'", ImageView.class);
    target.myWechatNumEt = Utils.findRequiredViewAsType(source, R.id.myWechatNumEt, "field 'myWechatNumEt'", EditText.class);
    // The failure message names both the field and the click method, so a missing button reports
    // both uses of that id.
    view = Utils.findRequiredView(source, R.id.mineControlBtn, "field 'mineControlBtn' and method 'onClick'");
    target.mineControlBtn = Utils.castView(view, R.id.mineControlBtn, "field 'mineControlBtn'", QMUIRoundButton.class);
    view7f0802ce = view;
    // The debouncing listener turns a quick double tap into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invitorAvatar = Utils.findRequiredViewAsType(source, R.id.invitorAvatar, "field 'invitorAvatar'", QMUIRadiusImageView2.class);
    target.invitorNameTv = Utils.findRequiredViewAsType(source, R.id.invitorNameTv, "field 'invitorNameTv'", TextView.class);
    target.invitorLevelIv = Utils.findRequiredViewAsType(source, R.id.invitorLevelIv, "field 'invitorLevelIv'", ImageView.class);
    target.invitorWechatNum = Utils.findRequiredViewAsType(source, R.id.invitorWechatNum, "field 'invitorWechatNum'", TextView.class);
    target.highestTitleTv = Utils.findRequiredViewAsType(source, R.id.highestTitleTv, "field 'highestTitleTv'", TextView.class);
    target.partnerAvatar = Utils.findRequiredViewAsType(source, R.id.partnerAvatar, "field 'partnerAvatar'", QMUIRadiusImageView2.class);
    target.partnerNameTv = Utils.findRequiredViewAsType(source, R.id.partnerNameTv, "field 'partnerNameTv'", TextView.class);
    target.partnerLevelIv = Utils.findRequiredViewAsType(source, R.id.partnerLevelIv, "field 'partnerLevelIv'", ImageView.class);
    target.partnerWechatNum = Utils.findRequiredViewAsType(source, R.id.partnerWechatNum, "field 'partnerWechatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyInvitorWechatNumBtn, "field 'copyInvitorWechatNumBtn' and method 'onClick'");
    target.copyInvitorWechatNumBtn = Utils.castView(view, R.id.copyInvitorWechatNumBtn, "field 'copyInvitorWechatNumBtn'", QMUIRoundButton.class);
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyPartnerWechatNumBtn, "field 'copyPartnerWechatNumBtn' and method 'onClick'");
    target.copyPartnerWechatNumBtn = Utils.castView(view, R.id.copyPartnerWechatNumBtn, "field 'copyPartnerWechatNumBtn'", QMUIRoundButton.class);
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyContactsActivity target = this.target;
    // The target doubles as the bound flag. Once it is null the bindings are gone, and a repeated
    // unbind fails loudly instead of touching the cleared views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.myNameTv = null;
    target.vipLevelIv = null;
    target.myWechatNumEt = null;
    target.mineControlBtn = null;
    target.invitorAvatar = null;
    target.invitorNameTv = null;
    target.invitorLevelIv = null;
    target.invitorWechatNum = null;
    target.highestTitleTv = null;
    target.partnerAvatar = null;
    target.partnerNameTv = null;
    target.partnerLevelIv = null;
    target.partnerWechatNum = null;
    target.copyInvitorWechatNumBtn = null;
    target.copyPartnerWechatNumBtn = null;

    // Clearing the listeners stops the buttons from holding a reference back to the activity after
    // unbind.
    view7f0802ce.setOnClickListener(null);
    view7f0802ce = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
  }
}
