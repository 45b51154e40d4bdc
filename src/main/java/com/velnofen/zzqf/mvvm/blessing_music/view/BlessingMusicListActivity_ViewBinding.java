/*
 * Binds BlessingMusicListActivity's refresh layout and recycler view from a root view, which
 * defaults to the window's decor view, and fails fast if either id is missing from the layout.
 * unbind nulls both fields and throws if called after the bindings have already been cleared. No
 * click handlers are bound here.
 */
package com.velnofen.zzqf.mvvm.blessing_music.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlessingMusicListActivity_ViewBinding implements Unbinder {
  private BlessingMusicListActivity target;

  public BlessingMusicListActivity_ViewBinding(BlessingMusicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlessingMusicListActivity_ViewBinding(BlessingMusicListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlessingMusicListActivity target = this.target;
    // The target field serves as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
