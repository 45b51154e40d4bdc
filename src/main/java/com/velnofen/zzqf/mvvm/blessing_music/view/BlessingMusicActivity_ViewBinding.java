/*
 * Binds BlessingMusicActivity to its layout with ButterKnife. The constructor looks up the
 * recycler view and back button in the given root, which defaults to the window's decor view, and
 * fails if either is missing. It routes back-button clicks through a debouncing listener to
 * onClick. unbind clears these references and the listener, and a second call throws.
 */
package com.velnofen.zzqf.mvvm.blessing_music.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class BlessingMusicActivity_ViewBinding implements Unbinder {
  private BlessingMusicActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View backIvView;

  public BlessingMusicActivity_ViewBinding(BlessingMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlessingMusicActivity_ViewBinding(final BlessingMusicActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BlessingMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
