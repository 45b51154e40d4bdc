/*
 * Fills the fragment's two bound view fields by id from the source view and nulls them on unbind;
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoviceFragment_ViewBinding implements Unbinder {
  private NoviceFragment target;

  public NoviceFragment_ViewBinding(NoviceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
