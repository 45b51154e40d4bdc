/*
 * Bottom popup built on BasePopupWindow that lets the user pick a share target. Each of the four
 * target views maps to an EnumType share type. click dismisses the popup before passing that type
 * to the listener, while the cancel view only dismisses. The listener can come from the
 * constructor or from setShareClickLisenter, and the later assignment wins.
 */
package com.velnofen.zzqf.tool.share.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.tool.share.callback.ISharePopupCallback;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Describe：分享弹窗（底部），点击后关闭并回调分享类型
 */
public class SharePopup extends BasePopupWindow {

    /**
     * May be null, in which case a target click just closes the popup.
     */
    private ISharePopupCallback shareClickListener;

    public SharePopup(Context context) {
        super(context);
        // Placed at the bottom so the slide-in and slide-out translations match the screen edge.
        setPopupGravity(Gravity.BOTTOM);
    }

    public SharePopup(Context context, ISharePopupCallback shareClickListener) {
        this(context);
        this.shareClickListener = shareClickListener;
    }

    /**
     * Returns this so the call can be chained after the one-argument constructor.
     */
    public SharePopup setShareClickLisenter(ISharePopupCallback shareClickListener) {
        this.shareClickListener = shareClickListener;
        return this;
    }

    @Override
    public View onCreateContentView() {
        // Inflates popup_share, whose view ids are looked up in onViewCreated.
        return createPopupById(R.layout.popup_share);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        contentView.findViewById(R.id.shareWechatTv).setOnClickListener(v -> click(EnumType.SHARE_TYPE_WX_FRIENDS));
        contentView.findViewById(R.id.shareMomentsTv).setOnClickListener(v -> click(EnumType.SHARE_TYPE_WX_MOMENTS));
        contentView.findViewById(R.id.shareQQTv).setOnClickListener(v -> click(EnumType.SHARE_TYPE_QQ_FRIENDS));
        contentView.findViewById(R.id.shareQzoneTv).setOnClickListener(v -> click(EnumType.SHARE_TYPE_QZONE));
        contentView.findViewById(R.id.cancelTv).setOnClickListener(v -> dismiss());
    }

    private void click(int shareType) {
        // Dismisses first, so the popup is already closing before the listener runs, whatever the
        // listener opens next.
        dismiss();
        if (shareClickListener != null) {
            shareClickListener.onItemClick(shareType);
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
        // 200 ms, the same duration as the dismiss animation.
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }
}
