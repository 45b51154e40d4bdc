/*
 * Binds SearchResultTBFragment's three @BindView fields to views in the fragment's content view
 * and releases them again. The constructor looks each id up with findRequiredViewAsType, which
 * fails if a view is missing or has the wrong type, and unbind sets the fields back to null.
 */
package com.velnofen.zzqf.mvvm.search_result.fragments.tb;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultTBFragment_ViewBinding implements Unbinder {
  private SearchResultTBFragment target;

  public SearchResultTBFragment_ViewBinding(SearchResultTBFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toTopIv = Utils.findRequiredViewAsType(source, R.id.toTopIv, "field 'toTopIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultTBFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.toTopIv = null;
  }
}
