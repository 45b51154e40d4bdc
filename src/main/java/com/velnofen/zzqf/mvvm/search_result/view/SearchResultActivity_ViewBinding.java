/*
 * Links SearchResultActivity's three @BindView fields and its onClick handler to views found by
 * id, and undoes this on unbind. The one-argument constructor searches the whole window's decor
 * view. Clicks on escIv and deleteIv pass through DebouncingOnClickListener, which drops rapid
 * repeat clicks, before reaching target.onClick. The two click views are kept in fields only so
 * that unbind can remove their listeners.
 */
package com.velnofen.zzqf.mvvm.search_result.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.google.android.material.tabs.TabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View escIvView;

  private View deleteIvView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'layoutTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.escIv, "method 'onClick'");
    escIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteIv, "method 'onClick'");
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.layoutTab = null;
    target.viewPager = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listeners.
    escIvView.setOnClickListener(null);
    escIvView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
  }
}
