/*
 * Wires CommunityDetailsActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. For the four clickable views, it attaches a listener that
 * calls onClick. References to those clickable views are kept so that unbind can detach their
 * listeners and drop the view fields once the screen is done. A binding instance can be unbound
 * only once.
 */
package com.velnofen.zzqf.mvvm.community_details.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.velnofen.zzqf.R;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private CommunityDetailsActivity target;

  /**
   * This and the three view fields below are kept only so unbind can remove the listener attached
   * to each view.
   */
  private View praiseIvView;

  private View watchMoreBtnView;

  private View shareIvView;

  private View navTvView;

  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    // With no root given, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails here
    // rather than later.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JzvdStd.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The praise icon is both a field and a click target, so the view is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.praiseIv, "field 'praiseIv' and method 'onClick'");
    target.praiseIv = Utils.castView(view, R.id.praiseIv, "field 'praiseIv'", ImageView.class);
    praiseIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.watchCountTv = Utils.findRequiredViewAsType(source, R.id.watchCountTv, "field 'watchCountTv'", TextView.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.commentCountTv, "field 'commentCountTv'", TextView.class);
    target.praiseCountTv = Utils.findRequiredViewAsType(source, R.id.praiseCountTv, "field 'praiseCountTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.authorTv, "field 'authorTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.allCommentTv = Utils.findRequiredViewAsType(source, R.id.allCommentTv, "field 'allCommentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.watchMoreBtn, "field 'watchMoreBtn' and method 'onClick'");
    target.watchMoreBtn = Utils.castView(view, R.id.watchMoreBtn, "field 'watchMoreBtn'", Button.class);
    watchMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", CardView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    // The share and navigation views are click targets only: no activity field is set, just the
    // listener and the reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.shareIv, "method 'onClick'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navTv, "method 'onClick'");
    navTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailsActivity target = this.target;
    // A second unbind call fails here instead of reaching null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.webLayout = null;
    target.recyclerView = null;
    target.praiseIv = null;
    target.titleTv = null;
    target.watchCountTv = null;
    target.commentCountTv = null;
    target.praiseCountTv = null;
    target.authorTv = null;
    target.dateTv = null;
    target.allCommentTv = null;
    target.watchMoreBtn = null;
    target.commentEt = null;
    target.layoutLocation = null;
    target.addressTv = null;
    target.distanceTv = null;

    // Removing the listeners stops the views from keeping the anonymous listener classes, and
    // through them the activity, reachable.
    praiseIvView.setOnClickListener(null);
    praiseIvView = null;
    watchMoreBtnView.setOnClickListener(null);
    watchMoreBtnView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    navTvView.setOnClickListener(null);
    navTvView = null;
  }
}
