/*
 * Connects CommentPopup to its layout. It assigns the refresh layout and recycler view fields and
 * sends clicks on the close icon and the top and bottom views to the popup's onClick, which
 * dismisses the sheet or opens the comment writer. unbind clears them, and a second call throws.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentPopup_ViewBinding implements Unbinder {
  private CommentPopup target;

  private View closeIvView;
  private View topVView;
  private View bottomVView;

  @UiThread
  public CommentPopup_ViewBinding(CommentPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so the popup cannot run with
    // a null refreshLayout or recyclerView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commentRv, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topV, "method 'onClick'");
    topVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomV, "method 'onClick'");
    bottomVView = view;
    // Debouncing keeps a fast double tap on the bottom view from calling onClick twice in a row.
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
    CommentPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Each listener is removed before its reference is dropped, so these views stop holding the
    // popup once unbound.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    topVView.setOnClickListener(null);
    topVView = null;
    bottomVView.setOnClickListener(null);
    bottomVView = null;
  }
}
