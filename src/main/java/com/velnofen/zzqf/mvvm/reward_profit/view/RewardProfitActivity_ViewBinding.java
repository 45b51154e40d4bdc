/*
 * Binds RewardProfitActivity's two view fields. The one-argument constructor searches the window's
 * decor view, and unbind sets the fields back to null. findRequiredViewAsType throws if an id is
 * missing or has the wrong type.
 */
package com.velnofen.zzqf.mvvm.reward_profit.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RewardProfitActivity_ViewBinding implements Unbinder {
  private RewardProfitActivity target;

  public RewardProfitActivity_ViewBinding(RewardProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardProfitActivity_ViewBinding(RewardProfitActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RewardProfitActivity target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binder no longer holds the
    // activity.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
