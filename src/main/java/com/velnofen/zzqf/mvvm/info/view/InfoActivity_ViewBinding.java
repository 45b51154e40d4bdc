/*
 * Connects InfoActivity's annotated fields and its avatar click handler to views found under a
 * root view, and undoes that on unbind. Every lookup is required, so construction fails if the
 * layout lacks avatarIv, nameTv or phoneTv. The avatar view is kept here so unbind can detach its
 * listener.
 */
package com.velnofen.zzqf.mvvm.info.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View avatarIvView;

  public InfoActivity_ViewBinding(InfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
    avatarIvView = view;
    // The debouncing listener forwards taps to the activity's onClick and drops repeats that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.phoneTv = null;

    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
  }
}
