/*
 * Connects the seven clickable views of the auth panel layout to AuthPanelFragment.click. The
 * constructor looks up each id in source, keeps the view, and sets a ButterKnife debouncing
 * listener that forwards the clicked view to the target. unbind must run exactly once. It removes
 * the listeners and drops every reference, so neither the fragment nor the views stay reachable
 * through this object.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.panel.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class AuthPanelFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AuthPanelFragment target;

  /**
   * Each view is kept only so that unbind can remove its listener later.
   */
  private View layoutWxLoginView;
  private View alipayLoginIvView;
  private View taobaoLoginIvView;
  private View qqLoginIvView;
  private View accountLoginIvView;
  private View userAgreementTvView;
  private View privacyPolicyTvView;

  public AuthPanelFragment_ViewBinding(final AuthPanelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout. The string describes the
    // binding target in that error message.
    view = Utils.findRequiredView(source, R.id.layoutWxLogin, "method 'click'");
    layoutWxLoginView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipayLoginIv, "method 'click'");
    alipayLoginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobaoLoginIv, "method 'click'");
    taobaoLoginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqLoginIv, "method 'click'");
    qqLoginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountLoginIv, "method 'click'");
    accountLoginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementTv, "method 'click'");
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyTv, "method 'click'");
    privacyPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is set to null before its reference is dropped, so the view stops holding the
    // anonymous listener, which captures the fragment.
    layoutWxLoginView.setOnClickListener(null);
    layoutWxLoginView = null;
    alipayLoginIvView.setOnClickListener(null);
    alipayLoginIvView = null;
    taobaoLoginIvView.setOnClickListener(null);
    taobaoLoginIvView = null;
    qqLoginIvView.setOnClickListener(null);
    qqLoginIvView = null;
    accountLoginIvView.setOnClickListener(null);
    accountLoginIvView = null;
    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
    privacyPolicyTvView.setOnClickListener(null);
    privacyPolicyTvView = null;
  }
}
