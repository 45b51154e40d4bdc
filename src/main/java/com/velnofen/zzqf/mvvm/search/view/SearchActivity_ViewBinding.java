/*
 * Binds SearchActivity's fields and click handlers to views found under a root view, and later
 * releases them. The constructor looks up each required view by id, fills six activity fields, and
 * sends clicks from six views to the activity's single onClick. Views held only for their clicks
 * are kept here so unbind can remove their listeners. unbind may run only once: it nulls the
 * activity fields and detaches every listener, so the views no longer reach the activity.
 */
package com.velnofen.zzqf.mvvm.search.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clearIvView;
  private View deleteIvView;
  private View escIvView;
  private View searchBtnView;
  private View deleteAllTvView;
  private View finishTvView;

  /**
   * The window's decor view is the root, so each id is searched across the whole activity layout.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout; the quoted text names the
    // field or method in that error.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearIv, "field 'clearIv' and method 'onClick'");
    target.clearIv = Utils.castView(view, R.id.clearIv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    // DebouncingOnClickListener ignores a click that follows an earlier one too closely, so a
    // quick double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDeleteOperate = Utils.findRequiredViewAsType(source, R.id.layoutDeleteOperate, "field 'layoutDeleteOperate'", LinearLayout.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.historyRv, "field 'historyRv'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // escIv, searchBtn, deleteAllTv and finishTv have no activity field; only their listener is
    // attached and the view is kept here.
    view = Utils.findRequiredView(source, R.id.escIv, "method 'onClick'");
    escIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAllTv, "method 'onClick'");
    deleteAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishTv, "method 'onClick'");
    finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails fast because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.clearIv = null;
    target.deleteIv = null;
    target.layoutDeleteOperate = null;
    target.historyRv = null;
    target.recyclerView = null;

    // Clearing each listener drops the view's reference to the anonymous class, and through it to
    // the activity.
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    escIvView.setOnClickListener(null);
    escIvView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    deleteAllTvView.setOnClickListener(null);
    deleteAllTvView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
  }
}
