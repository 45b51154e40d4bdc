/*
 * Wires MessageActivity's annotated fields and click handler to views found by id under a root
 * view, and undoes that wiring on unbind. Each of the three filter buttons is looked up, cast to
 * QMUIRoundButton, stored in the activity and given a debouncing listener that calls
 * target.onClick. The list and refresh layout are only looked up and cast. The button views are
 * also kept here so that unbind can detach their listeners.
 */
package com.velnofen.zzqf.mvvm.message.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View allTypeBtnView;
  private View bizTypeBtnView;
  private View systemTypeBtnView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.allTypeBtn, "field 'allTypeBtn' and method 'onClick'");
    target.allTypeBtn = Utils.castView(view, R.id.allTypeBtn, "field 'allTypeBtn'", QMUIRoundButton.class);
    allTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bizTypeBtn, "field 'bizTypeBtn' and method 'onClick'");
    target.bizTypeBtn = Utils.castView(view, R.id.bizTypeBtn, "field 'bizTypeBtn'", QMUIRoundButton.class);
    bizTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemTypeBtn, "field 'systemTypeBtn' and method 'onClick'");
    target.systemTypeBtn = Utils.castView(view, R.id.systemTypeBtn, "field 'systemTypeBtn'", QMUIRoundButton.class);
    systemTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws rather than passing silently, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTypeBtn = null;
    target.bizTypeBtn = null;
    target.systemTypeBtn = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the references to the activity that the retained button views
    // would otherwise keep.
    allTypeBtnView.setOnClickListener(null);
    allTypeBtnView = null;
    bizTypeBtnView.setOnClickListener(null);
    bizTypeBtnView = null;
    systemTypeBtnView.setOnClickListener(null);
    systemTypeBtnView = null;
  }
}
