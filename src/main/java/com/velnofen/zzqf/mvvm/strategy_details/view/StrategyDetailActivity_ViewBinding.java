/*
 * Wires the layout's views into StrategyDetailActivity's @BindView fields and clears them again.
 * The one-argument constructor searches the window's decor view; the two-argument one looks up
 * each id in source and assigns the cast view. unbind nulls those fields and can run only once.
 */
package com.velnofen.zzqf.mvvm.strategy_details.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  private StrategyDetailActivity target;

  public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.sourceTv, "field 'sourceTv'", TextView.class);
    target.publishDateTv = Utils.findRequiredViewAsType(source, R.id.publishDateTv, "field 'publishDateTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StrategyDetailActivity target = this.target;
    // A second call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descTv = null;
    target.sourceTv = null;
    target.publishDateTv = null;
    target.coverIv = null;
    target.webLayout = null;
  }
}
