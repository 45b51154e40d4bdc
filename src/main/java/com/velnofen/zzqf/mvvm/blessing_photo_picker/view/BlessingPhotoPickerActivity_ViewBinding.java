/*
 * Wires BlessingPhotoPickerActivity to its layout. The constructor looks up the three progress
 * views and five clickable views under the given root and stores the progress views in the
 * activity's fields. Each click goes to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind undoes this once,
 * nulling the fields and listeners; a second call throws IllegalStateException.
 */
package com.velnofen.zzqf.mvvm.blessing_photo_picker.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public class BlessingPhotoPickerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private BlessingPhotoPickerActivity target;

  /**
   * The clickable views are held here, not in the activity, so that unbind can detach their
   * listeners.
   */
  private View closeIvView;

  private View layoutGalleryPickView;

  private View layoutTakePhotoView;

  private View layoutChooseVideoView;

  private View layoutTakeVideoView;

  public BlessingPhotoPickerActivity_ViewBinding(BlessingPhotoPickerActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BlessingPhotoPickerActivity_ViewBinding(final BlessingPhotoPickerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is missing or the
    // view is of another type.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", QMUIProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGalleryPick, "method 'onClick'");
    layoutGalleryPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTakePhoto, "method 'onClick'");
    layoutTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChooseVideo, "method 'onClick'");
    layoutChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTakeVideo, "method 'onClick'");
    layoutTakeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlessingPhotoPickerActivity target = this.target;
    // Guards against a second unbind, which would otherwise operate on already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.progressBar = null;
    target.progressTv = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    layoutGalleryPickView.setOnClickListener(null);
    layoutGalleryPickView = null;
    layoutTakePhotoView.setOnClickListener(null);
    layoutTakePhotoView = null;
    layoutChooseVideoView.setOnClickListener(null);
    layoutChooseVideoView = null;
    layoutTakeVideoView.setOnClickListener(null);
    layoutTakeVideoView = null;
  }
}
