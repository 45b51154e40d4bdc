/*
 * Binds TakeVideoActivity's surface view, record button, time label, circular progress bar, finish
 * button and background layout from the given root into the activity's fields. Clicks on the
 * finish and close views go to onClick through debouncing listeners. play_btn gets no listener
 * here; its touch handling is set in the activity's initView. unbind clears fields and listeners
 * once and throws IllegalStateException if called again.
 */
package com.velnofen.zzqf.mvvm.blessing_photo_picker.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class TakeVideoActivity_ViewBinding implements Unbinder {
  private TakeVideoActivity target;

  private View finishBtnView;

  private View closeIvView;

  public TakeVideoActivity_ViewBinding(TakeVideoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TakeVideoActivity_ViewBinding(final TakeVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.record_surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.play_btn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'play_btn'", Button.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.circle_view = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'circle_view'", QMUIProgressBar.class);
    // finish_btn is both a field and a click target, so it is looked up once as a plain View. It
    // is then cast to Button, which fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finish_btn' and method 'onClick'");
    target.finish_btn = Utils.castView(view, R.id.finish_btn, "field 'finish_btn'", Button.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", QMUIRoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeVideoActivity target = this.target;
    // Guards against a second unbind after the views were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.play_btn = null;
    target.timeTv = null;
    target.circle_view = null;
    target.finish_btn = null;
    target.bgLayout = null;

    // Detaches the click listeners so the views stop referencing the activity.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
