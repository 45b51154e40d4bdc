/*
 * Attaches debounced click listeners to four views found under the popup's content view. All four
 * forward to AgreementPopup.onClick. unbind detaches the listeners and clears the fields. Unlike
 * the activity binding, this class sets no target field and has no single-argument constructor, so
 * the caller must pass the inflated popup content as the source.
 */
package com.velnofen.zzqf.mvvm.splash.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class AgreementPopup_ViewBinding implements Unbinder {
  private AgreementPopup target;

  private View userAgreementTvView;
  private View privacyPolicyTvView;
  private View noUseTvView;
  private View agreeTvView;

  /**
   * Each lookup throws if its id is absent from the source, naming onClick in the message.
   */
  public AgreementPopup_ViewBinding(final AgreementPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.userAgreementTv, "method 'onClick'");
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyTv, "method 'onClick'");
    privacyPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noUseTv, "method 'onClick'");
    noUseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeTv, "method 'onClick'");
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener and nulling each field leaves the views with no path back to the
    // popup.
    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
    privacyPolicyTvView.setOnClickListener(null);
    privacyPolicyTvView = null;
    noUseTvView.setOnClickListener(null);
    noUseTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
  }
}
