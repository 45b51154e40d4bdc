/*
 * Binds the views of StrategyActivity through ButterKnife. The constructor finds the four buttons
 * under the source view, casts each one to QMUIRoundButton, stores it in the activity's field and
 * sets a debouncing click listener that forwards to onClick. The views are also kept here so that
 * unbind can remove the listeners and null the fields, and unbind may run only once.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class StrategyActivity_ViewBinding implements Unbinder {
  private StrategyActivity target;

  private View noviceBtnView;
  private View advancedStudyBtnView;
  private View commonProblemBtnView;
  private View invitePosterBtnView;

  public StrategyActivity_ViewBinding(StrategyActivity target) {
    // When no source is given, the lookup starts at the window's decor view, which holds the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public StrategyActivity_ViewBinding(final StrategyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method when the id is not in
    // the layout, so a renamed id fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.noviceBtn, "field 'noviceBtn' and method 'onClick'");
    target.noviceBtn = Utils.castView(view, R.id.noviceBtn, "field 'noviceBtn'", QMUIRoundButton.class);
    noviceBtnView = view;
    // The debouncing listener ignores clicks that come before the previous one has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advancedStudyBtn, "field 'advancedStudyBtn' and method 'onClick'");
    target.advancedStudyBtn = Utils.castView(view, R.id.advancedStudyBtn, "field 'advancedStudyBtn'", QMUIRoundButton.class);
    advancedStudyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonProblemBtn, "field 'commonProblemBtn' and method 'onClick'");
    target.commonProblemBtn = Utils.castView(view, R.id.commonProblemBtn, "field 'commonProblemBtn'", QMUIRoundButton.class);
    commonProblemBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitePosterBtn, "field 'invitePosterBtn' and method 'onClick'");
    target.invitePosterBtn = Utils.castView(view, R.id.invitePosterBtn, "field 'invitePosterBtn'", QMUIRoundButton.class);
    invitePosterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StrategyActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noviceBtn = null;
    target.advancedStudyBtn = null;
    target.commonProblemBtn = null;
    target.invitePosterBtn = null;

    noviceBtnView.setOnClickListener(null);
    noviceBtnView = null;
    advancedStudyBtnView.setOnClickListener(null);
    advancedStudyBtnView = null;
    commonProblemBtnView.setOnClickListener(null);
    commonProblemBtnView = null;
    invitePosterBtnView.setOnClickListener(null);
    invitePosterBtnView = null;
  }
}
