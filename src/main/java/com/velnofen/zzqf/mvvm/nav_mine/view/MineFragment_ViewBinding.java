/*
 * Wires MineFragment's view fields and click handling to views found under a given root view, and
 * undoes the wiring in unbind. The constructor looks up each required view by id and casts it to
 * the field's type. It also attaches debounced listeners to the avatar and settings views that
 * forward clicks to the fragment's onClick. Those two views are kept so unbind can detach their
 * listeners.
 */
package com.velnofen.zzqf.mvvm.nav_mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.plib.widget.NoScrollGridView;
import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View avatarIvView;

  private View settingIvView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.memberTypeIv = Utils.findRequiredViewAsType(source, R.id.memberTypeIv, "field 'memberTypeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    // The avatar is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topMenuGv = Utils.findRequiredViewAsType(source, R.id.topMenuGv, "field 'topMenuGv'", NoScrollGridView.class);
    target.bottomMenuGv = Utils.findRequiredViewAsType(source, R.id.bottomMenuGv, "field 'bottomMenuGv'", NoScrollGridView.class);
    // The settings icon has no field; only its listener is set, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.settingIv, "method 'onClick'");
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberTypeIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.avatarIv = null;
    target.topMenuGv = null;
    target.bottomMenuGv = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
  }
}
