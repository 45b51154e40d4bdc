/*
 * Fills the fragment's three bound view fields by id from the source view and nulls them on
 * unbind; findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProblemFragment_ViewBinding implements Unbinder {
  private ProblemFragment target;

  public ProblemFragment_ViewBinding(ProblemFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
