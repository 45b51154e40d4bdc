/*
 * Connects MemberFragment to its inflated layout. The constructor looks up each annotated view
 * under source, stores the typed widgets in the fragment's fields, and attaches a debouncing click
 * listener to every view listed in the fragment's @OnClick, each forwarding to target.onClick.
 * Views that get a listener are also kept in this object's own fields, because the fragment holds
 * no reference to most of them. unbind reverses both steps once: it nulls the fragment's widget
 * fields and detaches every listener, and a second call throws.
 */
package com.velnofen.zzqf.mvvm.nav_member.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private MemberFragment target;

  private View view2131232105;

  private View view2131232054;

  private View view2131231488;

  private View view2131231492;

  private View view2131231428;

  private View view2131231425;

  private View view2131231332;

  private View view2131231323;

  private View view2131231341;

  private View view2131231368;

  private View view2131231369;

  private View view2131231344;

  private View view2131231257;

  private View view2131231322;

  private View view2131231046;

  /**
   * source is the root view to search. Every lookup is required, so a layout lacking any of these
   * ids, or holding one of the wrong type, fails here with an IllegalStateException naming the
   * field or method given in the description string.
   */
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, optionally cast into a fragment field, then
    // stored and given its listener.
    View view;
    target.layoutCardBg = Utils.findRequiredViewAsType(source, R.id.layoutCardBg, "field 'layoutCardBg'", RelativeLayout.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.levelIv, "field 'levelIv'", ImageView.class);
    target.heartNumTv = Utils.findRequiredViewAsType(source, R.id.heartNumTv, "field 'heartNumTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.inviteCodeTv, "field 'inviteCodeTv'", TextView.class);
    // copyBtn is both a field and a click target, so the raw view is found first, then cast into
    // the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.copyBtn, "field 'copyBtn' and method 'onClick'");
    target.copyBtn = Utils.castView(view, R.id.copyBtn, "field 'copyBtn'", QMUIRoundButton.class);
    // Kept here so unbind can detach the listener even after the fragment's copyBtn field is
    // nulled.
    view2131231046 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread. It then hands the view to target.onClick, which picks its branch from the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activeValuePb = Utils.findRequiredViewAsType(source, R.id.activeValuePb, "field 'activeValuePb'", ProgressBar.class);
    target.activeValueTv = Utils.findRequiredViewAsType(source, R.id.activeValueTv, "field 'activeValueTv'", TextView.class);
    // memberAccountTv follows the same find, cast, store and listen order as copyBtn.
    view = Utils.findRequiredView(source, R.id.memberAccountTv, "field 'memberAccountTv' and method 'onClick'");
    target.memberAccountTv = Utils.castView(view, R.id.memberAccountTv, "field 'memberAccountTv'", TextView.class);
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ten text views are display-only: they are cast straight into fragment fields and get
    // no listener.
    target.todayPromotionIncomeTv = Utils.findRequiredViewAsType(source, R.id.todayPromotionIncomeTv, "field 'todayPromotionIncomeTv'", TextView.class);
    target.todayPlatformRewardTv = Utils.findRequiredViewAsType(source, R.id.todayPlatformRewardTv, "field 'todayPlatformRewardTv'", TextView.class);
    target.todayRebateProfitTv = Utils.findRequiredViewAsType(source, R.id.todayRebateProfitTv, "field 'todayRebateProfitTv'", TextView.class);
    target.myMemberCountTv = Utils.findRequiredViewAsType(source, R.id.myMemberCountTv, "field 'myMemberCountTv'", TextView.class);
    target.myMemberTv = Utils.findRequiredViewAsType(source, R.id.myMemberTv, "field 'myMemberTv'", TextView.class);
    target.myIndirectMemberTv = Utils.findRequiredViewAsType(source, R.id.myIndirectMemberTv, "field 'myIndirectMemberTv'", TextView.class);
    target.myPotentialMemberTv = Utils.findRequiredViewAsType(source, R.id.myPotentialMemberTv, "field 'myPotentialMemberTv'", TextView.class);
    target.myOrderCountTv = Utils.findRequiredViewAsType(source, R.id.myOrderCountTv, "field 'myOrderCountTv'", TextView.class);
    target.todayBoughOrderCountTv = Utils.findRequiredViewAsType(source, R.id.todayBoughOrderCountTv, "field 'todayBoughOrderCountTv'", TextView.class);
    target.todayExtensionOrderCountTv = Utils.findRequiredViewAsType(source, R.id.todayExtensionOrderCountTv, "field 'todayExtensionOrderCountTv'", TextView.class);
    // From here on each view is click-only: the fragment has no field for it, so this object's
    // field is its only reference.
    view = Utils.findRequiredView(source, R.id.layoutHeart, "method 'onClick'");
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteBtn, "method 'onClick'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawBtn, "method 'onClick'");
    view2131232105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgradeBtn, "method 'onClick'");
    view2131232054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myMemberMoreTv, "method 'onClick'");
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrderMoreTv, "method 'onClick'");
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // member_account_tv is a different id from memberAccountTv; both lead to the same branch in
    // onClick.
    view = Utils.findRequiredView(source, R.id.member_account_tv, "method 'onClick'");
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutProfitDetail, "method 'onClick'");
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutTodayOrderBuy and layoutTodayOrderExtension get separate listeners because onClick
    // treats them differently.
    view = Utils.findRequiredView(source, R.id.layoutTodayOrderBuy, "method 'onClick'");
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTodayOrderExtension, "method 'onClick'");
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyMember, "method 'onClick'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both member rows stay clickable even though their branch in onClick only shows a toast.
    view = Utils.findRequiredView(source, R.id.layoutIndirectMember, "method 'onClick'");
    view2131231323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPotentialMember, "method 'onClick'");
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once. It clears target before touching any field, so a second call fails fast
   * instead of nulling the fields twice.
   */
  @Override
  public void unbind() {
    // Read into a local because the field is set to null before the fragment's fields are cleared.
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields lets the fragment drop its views; its getters return null from
    // this point.
    target.layoutCardBg = null;
    target.levelIv = null;
    target.heartNumTv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.inviteCodeTv = null;
    target.copyBtn = null;
    target.activeValuePb = null;
    target.activeValueTv = null;
    target.memberAccountTv = null;
    target.todayPromotionIncomeTv = null;
    target.todayPlatformRewardTv = null;
    target.todayRebateProfitTv = null;
    target.myMemberCountTv = null;
    target.myMemberTv = null;
    target.myIndirectMemberTv = null;
    target.myPotentialMemberTv = null;
    target.myOrderCountTv = null;
    target.todayBoughOrderCountTv = null;
    target.todayExtensionOrderCountTv = null;

    // Each anonymous listener captures target, so removing it breaks the link from the views back
    // to the fragment. The stored field is nulled afterwards so this object releases the view too.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131232105.setOnClickListener(null);
    view2131232105 = null;
    view2131232054.setOnClickListener(null);
    view2131232054 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
  }
}
