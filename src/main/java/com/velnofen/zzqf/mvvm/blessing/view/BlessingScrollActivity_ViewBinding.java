/*
 * Binds the views of BlessingScrollActivity from a root view and sends clicks on the hot, focus
 * and close views to the activity's single onClick, which tells them apart by view id. The
 * constructor fills the activity's viewPager2, hotBtn and focusBtn fields. It also keeps the three
 * clickable views so unbind can detach their listeners later. unbind may run only once; it clears
 * both the activity's fields and the references held here.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class BlessingScrollActivity_ViewBinding implements Unbinder {
  private BlessingScrollActivity target;

  private View hotBtnView;

  private View focusBtnView;

  private View closeIvView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's window can be
   * found.
   */
  public BlessingScrollActivity_ViewBinding(BlessingScrollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlessingScrollActivity_ViewBinding(final BlessingScrollActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.hot_btn, "field 'hotBtn' and method 'onClick'");
    target.hotBtn = Utils.castView(view, R.id.hot_btn, "field 'hotBtn'", Button.class);
    hotBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_btn, "field 'focusBtn' and method 'onClick'");
    target.focusBtn = Utils.castView(view, R.id.focus_btn, "field 'focusBtn'", Button.class);
    focusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // closeIv has no field on the activity, so only its listener is attached; the view is kept
    // here only so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BlessingScrollActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.hotBtn = null;
    target.focusBtn = null;

    hotBtnView.setOnClickListener(null);
    hotBtnView = null;
    focusBtnView.setOnClickListener(null);
    focusBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
