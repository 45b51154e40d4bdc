/*
 * ButterKnife binding for CommentWritePopup. The constructor finds the three required views,
 * assigns them to the popup's fields, and routes clicks on sendBtn and bgLayout to the popup's
 * onClick through debouncing listeners. unbind reverses this by nulling the fields and detaching
 * both listeners, and it throws if called a second time.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class CommentWritePopup_ViewBinding implements Unbinder {
  private CommentWritePopup target;

  /**
   * Kept only so unbind can detach the send button's listener.
   */
  private View sendBtnView;

  private View bgLayoutView;

  public CommentWritePopup_ViewBinding(CommentWritePopup target, View source) {
    this.target = target;

    target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
    View view;
    // sendBtn is both a field and a click source, so it is found once, cast for the field and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentV = Utils.findRequiredViewAsType(source, R.id.commentV, "field 'commentV'", RelativeLayout.class);
    // bgLayout has no field on the popup; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.bgLayout, "method 'onClick'");
    bgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentWritePopup target = this.target;
    // target is nulled right after this check, so a repeated unbind always reaches the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEt = null;
    target.sendBtn = null;
    target.commentV = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    bgLayoutView.setOnClickListener(null);
    bgLayoutView = null;
  }
}
