/*
 * Connects the profit screen's layout to MyProfitActivity: it fills the three text view fields and
 * gives four views a click listener that forwards to target.onClick. The clicked views are kept in
 * fields so unbind can detach their listeners, and the target field serves as the bound or unbound
 * flag.
 */
package com.velnofen.zzqf.mvvm.my_profit.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class MyProfitActivity_ViewBinding implements Unbinder {
  private MyProfitActivity target;

  /**
   * Held only so unbind can remove the listener from each clicked view.
   */
  private View escIv;

  private View withdrawBtn;

  private View profitDetailsBtn;

  private View profitListBtn;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Lookups start from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    target.myTotalProfitTv = Utils.findRequiredViewAsType(source, R.id.myTotalProfitTv, "field 'myTotalProfitTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profitTv, "field 'profitTv'", TextView.class);
    target.withdrawRuleTv = Utils.findRequiredViewAsType(source, R.id.withdrawRuleTv, "field 'withdrawRuleTv'", TextView.class);
    // The message names the method rather than a field, since this view is needed only for its
    // click.
    view = Utils.findRequiredView(source, R.id.escIv, "method 'onClick'");
    escIv = view;
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawBtn, "method 'onClick'");
    withdrawBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profitDetailsBtn, "method 'onClick'");
    profitDetailsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profitListBtn, "method 'onClick'");
    profitListBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTotalProfitTv = null;
    target.profitTv = null;
    target.withdrawRuleTv = null;

    // Removing the listeners stops later clicks from reaching a destroyed activity, and nulling
    // the fields drops the view references.
    escIv.setOnClickListener(null);
    escIv = null;
    withdrawBtn.setOnClickListener(null);
    withdrawBtn = null;
    profitDetailsBtn.setOnClickListener(null);
    profitDetailsBtn = null;
    profitListBtn.setOnClickListener(null);
    profitListBtn = null;
  }
}
