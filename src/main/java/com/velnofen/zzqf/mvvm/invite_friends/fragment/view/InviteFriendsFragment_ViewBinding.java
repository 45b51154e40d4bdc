/*
 * Wires InviteFriendsFragment's three annotated views and four clickable ids to views under a
 * given root, and routes every click to the fragment's single onClick. inviteBtn and escIv are
 * stored on the fragment and are also clickable. copyBtn and scanIv are kept only in this class,
 * so that their listeners can be removed later. Every lookup is required, so construction throws
 * unless the layout contains all five ids.
 */
package com.velnofen.zzqf.mvvm.invite_friends.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class InviteFriendsFragment_ViewBinding implements Unbinder {
  private InviteFriendsFragment target;

  private View inviteBtnView;

  private View escIvView;

  private View copyBtnView;

  private View scanIvView;

  /**
   * Only a root-view constructor exists, so the caller must pass the fragment's inflated view.
   */
  public InviteFriendsFragment_ViewBinding(final InviteFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.myInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.myInviteCodeTv, "field 'myInviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inviteBtn, "field 'inviteBtn' and method 'onClick'");
    target.inviteBtn = Utils.castView(view, R.id.inviteBtn, "field 'inviteBtn'", ImageView.class);
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.escIv, "field 'escIv' and method 'onClick'");
    target.escIv = Utils.castView(view, R.id.escIv, "field 'escIv'", ImageView.class);
    escIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no field is bound for this id.
    view = Utils.findRequiredView(source, R.id.copyBtn, "method 'onClick'");
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanIv, "method 'onClick'");
    scanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast. The three fields and all four
    // listeners are then released, so the views stop calling into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInviteCodeTv = null;
    target.inviteBtn = null;
    target.escIv = null;

    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    escIvView.setOnClickListener(null);
    escIvView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;
  }
}
