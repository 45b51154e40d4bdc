/*
 * Connects BlessingUserActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view by id, stores it in the activity field, and attaches debouncing
 * click listeners to focus_btn and backIv that forward to onClick. unbind undoes all of this: it
 * clears the fields, detaches the listeners, and may run only once.
 */
package com.velnofen.zzqf.mvvm.blessing_user.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlessingUserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings are already cleared.
   */
  private BlessingUserActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity fields are nulled.
   */
  private View focus_btn;

  private View backIv;

  @UiThread
  public BlessingUserActivity_ViewBinding(BlessingUserActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlessingUserActivity_ViewBinding(final BlessingUserActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the description string names the
    // field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // focus_btn serves as both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.focus_btn, "field 'focus_btn' and method 'onClick'");
    target.focus_btn = Utils.castView(view, R.id.focus_btn, "field 'focus_btn'", Button.class);
    focus_btn = view;
    // The debouncing listener blocks further taps until the main thread re-enables clicks, so one
    // quick double tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.focus_num_tv = Utils.findRequiredViewAsType(source, R.id.focus_num_tv, "field 'focus_num_tv'", TextView.class);
    target.fans_num_tv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fans_num_tv'", TextView.class);
    target.zan_num_tv = Utils.findRequiredViewAsType(source, R.id.zan_num_tv, "field 'zan_num_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    // backIv is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    backIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlessingUserActivity target = this.target;
    // A second unbind throws rather than running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.top_layout = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.focus_btn = null;
    target.focus_num_tv = null;
    target.fans_num_tv = null;
    target.zan_num_tv = null;
    target.num_tv = null;

    // Removing the listeners stops the views holding anonymous listeners that refer to the
    // activity.
    focus_btn.setOnClickListener(null);
    focus_btn = null;
    backIv.setOnClickListener(null);
    backIv = null;
  }
}
