/*
 * Connects CommodityActivity to its layout. The constructor looks up each required view, stores it
 * in the activity's field, and installs debounced click listeners that all forward to onClick;
 * unbind reverses each step. The three clickable views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.velnofen.zzqf.mvvm.commodity.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  private View escIvView;
  private View layoutChainChangeView;
  private View classificationIvView;

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in the message.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", ImageView.class);
    target.classificationTabLayout = Utils.findRequiredViewAsType(source, R.id.classificationTabLayout, "field 'classificationTabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.toTopIv = Utils.findRequiredViewAsType(source, R.id.toTopIv, "field 'toTopIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.escIv, "method 'onClick'");
    escIvView = view;
    // The debouncing listener drops clicks that follow too closely on an accepted one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChainChange, "method 'onClick'");
    layoutChainChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.classificationIv, "method 'onClick'");
    classificationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target and each field to null drops the references between the binding and the
    // activity.
    this.target = null;

    target.layoutTop = null;
    target.titleIv = null;
    target.classificationTabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.searchEt = null;
    target.toTopIv = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // activity.
    escIvView.setOnClickListener(null);
    escIvView = null;
    layoutChainChangeView.setOnClickListener(null);
    layoutChainChangeView = null;
    classificationIvView.setOnClickListener(null);
    classificationIvView = null;
  }
}
