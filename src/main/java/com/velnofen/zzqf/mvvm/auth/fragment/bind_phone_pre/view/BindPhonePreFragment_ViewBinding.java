/*
 * Binds BindPhonePreFragment's fields to views inside the given root. Clicks on the code label,
 * the next button and the close icon are routed to the fragment's onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The clicked views are kept so unbind
 * can detach their listeners. unbind clears the fragment's fields and listeners and may run only
 * once; a second call throws.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class BindPhonePreFragment_ViewBinding implements Unbinder {
  private BindPhonePreFragment target;

  private View view7f080545;

  private View view7f080318;

  private View view7f0801ac;

  public BindPhonePreFragment_ViewBinding(final BindPhonePreFragment target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verifyEt, "field 'verifyEt'", EditText.class);
    // The code label is both a field and a click target, so it is looked up as a plain view, cast
    // to TextView, and kept.
    view = Utils.findRequiredView(source, R.id.verifyTv, "field 'verifyTv' and method 'onClick'");
    target.verifyTv = Utils.castView(view, R.id.verifyTv, "field 'verifyTv'", TextView.class);
    view7f080545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view7f080318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field in the fragment; it is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.escIv, "method 'onClick'");
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhonePreFragment target = this.target;
    // Setting target to null just below makes any second unbind fail here instead of clearing
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.verifyEt = null;
    target.verifyTv = null;
    target.nextBtn = null;

    view7f080545.setOnClickListener(null);
    view7f080545 = null;
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
  }
}
