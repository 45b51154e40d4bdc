/*
 * Connects BlessingAudioPopup to its layout. It assigns the gridView and heartTv fields from the
 * content view and sends clicks on the recharge, choose-music and no-music views to the popup's
 * single onClick method. unbind undoes all of this, and after that the binding cannot be used
 * again.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class BlessingAudioPopup_ViewBinding implements Unbinder {
  private BlessingAudioPopup target;

  private View rechargeTvView;
  private View chooseMusicTvView;
  private View noMusicTvView;

  @UiThread
  public BlessingAudioPopup_ViewBinding(BlessingAudioPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout change that drops these views fails here at bind time.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.heartTv = Utils.findRequiredViewAsType(source, R.id.heartTv, "field 'heartTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rechargeTv, "method 'onClick'");
    rechargeTvView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // cannot open the recharge popup or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseMusicTv, "method 'onClick'");
    chooseMusicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noMusicTv, "method 'onClick'");
    noMusicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlessingAudioPopup target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.heartTv = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // popup through their click handlers.
    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    chooseMusicTvView.setOnClickListener(null);
    chooseMusicTvView = null;
    noMusicTvView.setOnClickListener(null);
    noMusicTvView = null;
  }
}
