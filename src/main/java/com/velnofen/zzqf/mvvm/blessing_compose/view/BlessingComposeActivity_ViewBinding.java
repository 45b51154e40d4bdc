/*
 * Wires BlessingComposeActivity's bound fields and click handler to views found under a given
 * root. The constructor looks up each bound view by id, failing if it is absent or of the wrong
 * type, and assigns it to the activity's field. It also gives five views a debouncing click
 * listener that forwards to onClick. Those five views are kept so unbind can detach their
 * listeners; unbind also nulls every field, and a second unbind call throws.
 */
package com.velnofen.zzqf.mvvm.blessing_compose.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.wang.avi.AVLoadingIndicatorView;

public class BlessingComposeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that the bindings are gone.
   */
  private BlessingComposeActivity target;

  /**
   * The clickable views are held separately so unbind can remove their listeners; escTv and
   * btnCompose have no field on the activity.
   */
  private View videoVView;

  private View videoPlayIvView;

  private View voiceVView;

  private View escTvView;

  private View btnComposeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public BlessingComposeActivity_ViewBinding(BlessingComposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field or method being bound, so a failed lookup reports
   * which binding broke.
   */
  public BlessingComposeActivity_ViewBinding(final BlessingComposeActivity target, View source) {
    this.target = target;

    View view;
    target.audioNameTv = Utils.findRequiredViewAsType(source, R.id.audioNameTv, "field 'audioNameTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.imgRV = Utils.findRequiredViewAsType(source, R.id.imgRV, "field 'imgRV'", RecyclerView.class);
    // Views that are both a field and a click target are looked up once, then cast to the field
    // type and given a listener.
    view = Utils.findRequiredView(source, R.id.videoV, "field 'videoV' and method 'onClick'");
    target.videoV = Utils.castView(view, R.id.videoV, "field 'videoV'", SurfaceView.class);
    videoVView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the main
    // thread has run, so rapid double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    target.playingIndicator = Utils.findRequiredViewAsType(source, R.id.playingIndicator, "field 'playingIndicator'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.videoPlayIv, "field 'videoPlayIv' and method 'onClick'");
    target.videoPlayIv = Utils.castView(view, R.id.videoPlayIv, "field 'videoPlayIv'", ImageView.class);
    videoPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceV, "field 'voiceV' and method 'onClick'");
    target.voiceV = Utils.castView(view, R.id.voiceV, "field 'voiceV'", LinearLayout.class);
    voiceVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.videoCoverIv, "field 'videoCoverIv'", ImageView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    target.addressCb = Utils.findRequiredViewAsType(source, R.id.addressCb, "field 'addressCb'", CheckBox.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", QMUIProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    // escTv and btnCompose only need click handling, so they are looked up without a cast or a
    // field assignment.
    view = Utils.findRequiredView(source, R.id.escTv, "method 'onClick'");
    escTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCompose, "method 'onClick'");
    btnComposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BlessingComposeActivity target = this.target;
    // The stored target doubles as the bound flag, so a second unbind throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call sees the bindings as already gone.
    this.target = null;

    // Drops the activity's references to all sixteen bound views.
    target.audioNameTv = null;
    target.contentEt = null;
    target.imgRV = null;
    target.videoV = null;
    target.playIv = null;
    target.loadingIndicator = null;
    target.playingIndicator = null;
    target.videoPlayIv = null;
    target.voiceV = null;
    target.addressTv = null;
    target.videoCoverIv = null;
    target.videoLayout = null;
    target.addressCb = null;
    target.progressLayout = null;
    target.progressBar = null;
    target.progressTv = null;

    // Listeners are removed before the stored views are dropped, so onClick can no longer be
    // reached after unbind.
    videoVView.setOnClickListener(null);
    videoVView = null;
    videoPlayIvView.setOnClickListener(null);
    videoPlayIvView = null;
    voiceVView.setOnClickListener(null);
    voiceVView = null;
    escTvView.setOnClickListener(null);
    escTvView = null;
    btnComposeView.setOnClickListener(null);
    btnComposeView = null;
  }
}
