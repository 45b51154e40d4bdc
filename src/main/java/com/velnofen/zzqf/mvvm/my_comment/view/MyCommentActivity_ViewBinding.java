/*
 * Connects MyCommentActivity to its layout. The constructor finds the no-data layout, both
 * RecyclerViews, the refresh layout and the two tab buttons by id and stores them in the
 * activity's fields. It also routes clicks on both buttons to the activity's onClick. unbind
 * undoes all of this, clearing the fields and detaching the listeners. It may run only once per
 * binding.
 */
package com.velnofen.zzqf.mvvm.my_comment.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  /**
   * Kept so unbind can detach the click listener from the left button. rightBtnView serves the
   * right button the same way.
   */
  private View leftBtnView;

  private View rightBtnView;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.blessingRecyclerView = Utils.findRequiredViewAsType(source, R.id.blessingRecyclerView, "field 'blessingRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The button is found as a plain View and then cast. The same reference then serves as the
    // activity field, the saved view and the listener host.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", Button.class);
    leftBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset is posted back on the
    // main thread. Rapid repeated taps on a tab therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onClick'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", Button.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail at the check above.
    this.target = null;

    target.layoutNoData = null;
    target.recyclerView = null;
    target.blessingRecyclerView = null;
    target.refreshLayout = null;
    target.left_btn = null;
    target.right_btn = null;

    // Removing each listener drops the reference it holds to the activity. After that, the saved
    // view is cleared as well.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
