/*
 * Looks up the activity's refresh layout and recycler view by id, stores them in the activity's
 * fields, and clears them again on unbind.
 */
package com.velnofen.zzqf.mvvm.capital_record.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CapitalRecordActivity_ViewBinding implements Unbinder {
  private CapitalRecordActivity target;

  public CapitalRecordActivity_ViewBinding(CapitalRecordActivity target) {
    // With no root given, the search starts from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CapitalRecordActivity_ViewBinding(CapitalRecordActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given type. The quoted field name is
    // used in the error when it is not.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CapitalRecordActivity target = this.target;
    // A second unbind fails at once instead of doing nothing, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
