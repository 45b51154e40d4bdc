/*
 * Binds the QR-code invite popup's views to its fields and routes clicks on five controls to the
 * popup's onClick(View). The constructor looks up the poster layout, QR image and QR text as typed
 * fields. It then attaches a debouncing click listener to the close button and to each of the four
 * share layouts. unbind reverses all of this and may run only once.
 */
package com.velnofen.zzqf.mvvm.invite_friends.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class QRCodeInvitePopup_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private QRCodeInvitePopup target;

  /**
   * Each stored view reference exists so unbind can later detach its click listener.
   */
  private View view7f080123;

  private View view7f08027b;

  private View view7f08027c;

  private View view7f080277;

  private View view7f080278;

  public QRCodeInvitePopup_ViewBinding(final QRCodeInvitePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source, so the layout must contain every bound id.
    target.layoutPoster = Utils.findRequiredViewAsType(source, R.id.layoutPoster, "field 'layoutPoster'", RelativeLayout.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrCodeIv, "field 'qrCodeIv'", ImageView.class);
    target.qrCodeTv = Utils.findRequiredViewAsType(source, R.id.qrCodeTv, "field 'qrCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    view7f080123 = view;
    // All five listeners call the same target.onClick, so the popup has to tell the controls apart
    // by the clicked view's id. The debouncing base class drops a click that comes too soon after
    // an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShareWechat, "method 'onClick'");
    view7f08027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShareWechatFriends, "method 'onClick'");
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShareQQ, "method 'onClick'");
    view7f080277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShareQZone, "method 'onClick'");
    view7f080278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeInvitePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPoster = null;
    target.qrCodeIv = null;
    target.qrCodeTv = null;

    view7f080123.setOnClickListener(null);
    view7f080123 = null;
    view7f08027b.setOnClickListener(null);
    view7f08027b = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
    view7f080277.setOnClickListener(null);
    view7f080277 = null;
    view7f080278.setOnClickListener(null);
    view7f080278 = null;
  }
}
