/*
 * Connects GeneratePosterActivity's fields and click handler to views found under a root view, and
 * undoes that in unbind. Each field lookup names the field so a missing or mistyped view produces
 * a clear error. Both click layouts get a debouncing listener that forwards to target.onClick, and
 * their views are kept so unbind can remove those listeners.
 */
package com.velnofen.zzqf.mvvm.generate_poster.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class GeneratePosterActivity_ViewBinding implements Unbinder {
  private GeneratePosterActivity target;

  private View layoutShareView;
  private View layoutSaveView;

  public GeneratePosterActivity_ViewBinding(GeneratePosterActivity target) {
    // Uses the window's decor view as root, so the layout must already be set as content or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GeneratePosterActivity_ViewBinding(final GeneratePosterActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop at the first id missing from the root.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", QMUIRoundLinearLayout.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.sourcePriceTv = Utils.findRequiredViewAsType(source, R.id.sourcePriceTv, "field 'sourcePriceTv'", TextView.class);
    target.originPriceTv = Utils.findRequiredViewAsType(source, R.id.originPriceTv, "field 'originPriceTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.sourceDescTv = Utils.findRequiredViewAsType(source, R.id.sourceDescTv, "field 'sourceDescTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrCodeIv, "field 'qrCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'onClick'");
    layoutShareView = view;
    // Debouncing ignores repeated clicks that come too close together, so a double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSave, "method 'onClick'");
    layoutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeneratePosterActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.layoutMain = null;
    target.coverIv = null;
    target.titleTv = null;
    target.priceTv = null;
    target.commentTv = null;
    target.sourcePriceTv = null;
    target.originPriceTv = null;
    target.couponTv = null;
    target.avatarIv = null;
    target.nickNameTv = null;
    target.sourceDescTv = null;
    target.qrCodeIv = null;

    // Clearing the listeners stops these views holding the activity through the anonymous classes
    // that capture target.
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutSaveView.setOnClickListener(null);
    layoutSaveView = null;
  }
}
