/*
 * Connects ClassificationPopup to its inflated layout. The constructor looks up five views into
 * the popup's fields and routes clicks on the edit and close views to onClick. unbind clears those
 * fields and listeners again.
 */
package com.velnofen.zzqf.mvvm.nav_community.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class ClassificationPopup_ViewBinding implements Unbinder {
  private ClassificationPopup target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View editTvView;
  private View closeIvView;

  public ClassificationPopup_ViewBinding(final ClassificationPopup target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing from the layout or has the wrong view
    // type, so a layout change fails at bind time rather than later.
    target.editDescTv = Utils.findRequiredViewAsType(source, R.id.editDescTv, "field 'editDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onClick'");
    target.editTv = Utils.castView(view, R.id.editTv, "field 'editTv'", TextView.class);
    editTvView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap does not flip edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topRv = Utils.findRequiredViewAsType(source, R.id.topRv, "field 'topRv'", RecyclerView.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottomRv, "field 'bottomRv'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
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
    ClassificationPopup target = this.target;
    // Only one unbind is allowed; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editDescTv = null;
    target.editTv = null;
    target.topRv = null;
    target.bottomRv = null;
    target.layoutBottom = null;

    editTvView.setOnClickListener(null);
    editTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
