/*
 * Finds CodeInvitePopup's closeIv and codeTv under the given root and routes clicks on closeIv and
 * pastBtn to the popup's onClick. Both clicked views are kept here so unbind can detach their
 * listeners. Each lookup is required, so a missing id fails construction.
 */
package com.velnofen.zzqf.mvvm.invite_friends.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class CodeInvitePopup_ViewBinding implements Unbinder {
  private CodeInvitePopup target;

  private View closeIvView;

  private View pastBtnView;

  public CodeInvitePopup_ViewBinding(final CodeInvitePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", TextView.class);
    // pastBtn is looked up only to attach the click listener, because the popup has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.pastBtn, "method 'onClick'");
    pastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeInvitePopup target = this.target;
    // A second unbind throws. Otherwise the fields are nulled and both listeners removed, so stale
    // views can no longer reach the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.codeTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    pastBtnView.setOnClickListener(null);
    pastBtnView = null;
  }
}
