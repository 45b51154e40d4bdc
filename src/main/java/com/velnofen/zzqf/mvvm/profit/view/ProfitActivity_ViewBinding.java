/*
 * Binds the views of ProfitActivity through ButterKnife. Eight views are looked up by id, cast and
 * written into the activity's fields. The three summary layouts get no field and are kept here
 * only to carry click listeners. unbind clears all of these and may run only once.
 */
package com.velnofen.zzqf.mvvm.profit.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velnofen.zzqf.R;

/**
 * Binds ProfitActivity's views and sends clicks on the three summary blocks to its onClick.
 */
public class ProfitActivity_ViewBinding implements Unbinder {
  private ProfitActivity target;

  private View layoutTotalProfit;

  private View layoutExtensionProfit;

  private View layoutRebate;

  @UiThread
  public ProfitActivity_ViewBinding(ProfitActivity target) {
    // When no source is given, the lookup starts at the window's decor view, which covers the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step, and it throws, naming the
    // field, when the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottomDateTv = Utils.findRequiredViewAsType(source, R.id.bottomDateTv, "field 'bottomDateTv'", TextView.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.totalProfitTv, "field 'totalProfitTv'", TextView.class);
    target.extensionProfitTv = Utils.findRequiredViewAsType(source, R.id.extensionProfitTv, "field 'extensionProfitTv'", TextView.class);
    target.rebateTv = Utils.findRequiredViewAsType(source, R.id.rebateTv, "field 'rebateTv'", TextView.class);
    target.currentMonthProfitTv = Utils.findRequiredViewAsType(source, R.id.currentMonthProfitTv, "field 'currentMonthProfitTv'", TextView.class);
    target.nextMonthProfitTv = Utils.findRequiredViewAsType(source, R.id.nextMonthProfitTv, "field 'nextMonthProfitTv'", TextView.class);
    // The view is stored only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.layoutTotalProfit, "method 'onClick'");
    layoutTotalProfit = view;
    // The debouncing listener ignores a click that comes before the previous one is handled, so a
    // double tap opens only one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExtensionProfit, "method 'onClick'");
    layoutExtensionProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRebate, "method 'onClick'");
    layoutRebate = view;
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
    ProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a repeated unbind stops at the check above.
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.bottomDateTv = null;
    target.totalProfitTv = null;
    target.extensionProfitTv = null;
    target.rebateTv = null;
    target.currentMonthProfitTv = null;
    target.nextMonthProfitTv = null;

    layoutTotalProfit.setOnClickListener(null);
    layoutTotalProfit = null;
    layoutExtensionProfit.setOnClickListener(null);
    layoutExtensionProfit = null;
    layoutRebate.setOnClickListener(null);
    layoutRebate = null;
  }
}
