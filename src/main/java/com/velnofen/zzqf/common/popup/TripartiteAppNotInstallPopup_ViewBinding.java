/*
 * Links a TripartiteAppNotInstallPopup to its content view: contentTv is looked up and cast to
 * TextView. The cancel and jump buttons get debouncing listeners that forward the clicked view to
 * onClick. unbind reverses all of this and may run only once.
 */
package com.velnofen.zzqf.common.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class TripartiteAppNotInstallPopup_ViewBinding implements Unbinder {
  private TripartiteAppNotInstallPopup target;

  private View view7f0800fc;

  private View view7f080237;

  /**
   * target is declared final so the anonymous listeners below can capture it.
   */
  public TripartiteAppNotInstallPopup_ViewBinding(final TripartiteAppNotInstallPopup target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source, naming the field or method in
    // the message.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClick'");
    view7f0800fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jumpBtn, "method 'onClick'");
    view7f080237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets contentTv be cleared after the field is nulled, and the null check makes
    // a second call throw.
    TripartiteAppNotInstallPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    // Clearing the listeners drops their references to the popup so the views no longer keep it
    // alive.
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
  }
}
