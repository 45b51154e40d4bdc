/*
 * Connects a SeniorPartnerFragment to its layout. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the fragment, then routes the upgrade button's clicks to
 * the fragment's onClick. unbind clears these fields and the listener, and it may run only once.
 */
package com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class SeniorPartnerFragment_ViewBinding implements Unbinder {
  private SeniorPartnerFragment target;

  /**
   * Holds the upgrade button view so unbind can remove the click listener from that same view.
   */
  private View view7f080536;

  public SeniorPartnerFragment_ViewBinding(final SeniorPartnerFragment target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.contentWebView, "field 'contentWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.upgradeBtn, "field 'upgradeBtn' and method 'onClick'");
    target.upgradeBtn = Utils.castView(view, R.id.upgradeBtn, "field 'upgradeBtn'", Button.class);
    view7f080536 = view;
    // The debouncing listener keeps repeated taps in quick succession from each reaching onClick,
    // so a double tap does not open the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeniorPartnerFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.descTv = null;
    target.contentWebView = null;
    target.upgradeBtn = null;

    view7f080536.setOnClickListener(null);
    view7f080536 = null;
  }
}
