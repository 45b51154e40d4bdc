/*
 * Connects BlessingComposeCompleteActivity's @BindView fields and @OnClick handler to the views of
 * its layout. The constructor looks up each required view by id and casts it to the field's type.
 * For the three clickable ids it also attaches a debouncing listener that forwards to
 * target.onClick. unbind() reverses this once: it nulls the fields and detaches the listeners.
 */
package com.velnofen.zzqf.mvvm.blessing_compose_complete.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.widget.SquareProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.wang.avi.AVLoadingIndicatorView;

public class BlessingComposeCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private BlessingComposeCompleteActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View layoutAudioPlayView;

  private View sendBtnView;

  /**
   * escIv has no field on the activity, so this is the binding's only reference to it.
   */
  private View escIvView;

  @UiThread
  public BlessingComposeCompleteActivity_ViewBinding(BlessingComposeCompleteActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlessingComposeCompleteActivity_ViewBinding(final BlessingComposeCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView fails with a message naming the field
    // and method, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.layoutAudioPlay, "field 'layoutAudioPlay' and method 'onClick'");
    target.layoutAudioPlay = Utils.castView(view, R.id.layoutAudioPlay, "field 'layoutAudioPlay'", LinearLayout.class);
    layoutAudioPlayView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap on the audio row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    target.playingIndicator = Utils.findRequiredViewAsType(source, R.id.playingIndicator, "field 'playingIndicator'", AVLoadingIndicatorView.class);
    target.squareProgressView = Utils.findRequiredViewAsType(source, R.id.squareProgressView, "field 'squareProgressView'", SquareProgressView.class);
    target.processTitleTv = Utils.findRequiredViewAsType(source, R.id.processTitleTv, "field 'processTitleTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    // Same debounced forwarding for the send button, which is also stored as a typed field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    // escIv is only a click target, so it is looked up without a cast and never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.escIv, "method 'onClick'");
    escIvView = view;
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
    BlessingComposeCompleteActivity target = this.target;
    // A second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAudioPlay = null;
    target.playIv = null;
    target.loadingIndicator = null;
    target.playingIndicator = null;
    target.squareProgressView = null;
    target.processTitleTv = null;
    target.progressTv = null;
    target.sendBtn = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.imageIv = null;
    target.contentTv = null;

    // Clearing the listeners drops the anonymous classes' captured target, which would otherwise
    // keep the activity reachable from its views.
    layoutAudioPlayView.setOnClickListener(null);
    layoutAudioPlayView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    escIvView.setOnClickListener(null);
    escIvView = null;
  }
}
