/*
 * Binds CommodityDetailActivity's eleven display views to its fields and six clickable views to
 * its `onClick`, using debounced listeners. `unbind` nulls every field and detaches each listener,
 * and may run only once.
 */
package com.velnofen.zzqf.mvvm.commodity_detail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.youth.banner.Banner;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  private CommodityDetailActivity target;

  private View escView;

  private View detailView;

  private View copyView;

  private View layoutShareView;

  private View posterView;

  private View buyView;

  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // Searches the window's decor view, so it can only find views once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong class. The message names the
    // field. For example, a missing banner reports "field 'banner'".
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    target.promotionIncomeTv = Utils.findRequiredViewAsType(source, R.id.promotionIncomeTv, "field 'promotionIncomeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.originPriceTv = Utils.findRequiredViewAsType(source, R.id.originPriceTv, "field 'originPriceTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.commodityCodeTv = Utils.findRequiredViewAsType(source, R.id.commodityCodeTv, "field 'commodityCodeTv'", TextView.class);
    target.commodityCopyWritingTv = Utils.findRequiredViewAsType(source, R.id.commodityCopyWritingTv, "field 'commodityCopyWritingTv'", TextView.class);
    target.layoutShareStatus = Utils.findRequiredViewAsType(source, R.id.layoutShareStatus, "field 'layoutShareStatus'", QMUIRoundRelativeLayout.class);
    target.shareStatusTv = Utils.findRequiredViewAsType(source, R.id.shareStatusTv, "field 'shareStatusTv'", TextView.class);
    // The clickable views are kept in fields only so `unbind` can detach their listeners.
    view = Utils.findRequiredView(source, R.id.escIv, "method 'onClick'");
    escView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailTv, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyBtn, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'onClick'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.posterBtn, "method 'onClick'");
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyBtn, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before `this.target` is cleared, so its fields can still be
    // nulled below.
    CommodityDetailActivity target = this.target;
    // A second call throws, because `this.target` is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's references to the views.
    target.banner = null;
    target.priceTv = null;
    target.couponTv = null;
    target.promotionIncomeTv = null;
    target.nameTv = null;
    target.originPriceTv = null;
    target.commentTv = null;
    target.commodityCodeTv = null;
    target.commodityCopyWritingTv = null;
    target.layoutShareStatus = null;
    target.shareStatusTv = null;

    // Detaching each listener removes the views' references to the activity's `onClick`.
    escView.setOnClickListener(null);
    escView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    posterView.setOnClickListener(null);
    posterView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
