/*
 * Builds a text invite message around the operator's invite code and, as soon as the popup is
 * constructed, places it on the clipboard and in codeTv; the user can then close the popup or
 * forward the message. Tapping pastBtn dismisses this popup and opens a lazily created SharePopup.
 * That popup's callback maps the chosen id to a ShareHelper target and sends codeTv's current
 * text.
 */
package com.velnofen.zzqf.mvvm.invite_friends.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.velnofen.zzqf.tool.share.popup.SharePopup;
import com.velnofen.zzqf.utils.SystemUtil;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 邀请码
 */
public class CodeInvitePopup extends BasePopupWindow {

    //自定义控件
    @BindView(R.id.closeIv) ImageView closeIv;
    @BindView(R.id.codeTv) TextView codeTv;

    private Activity mActivity;
    private SharePopup sharePopup;//直接分享到第三方

    public CodeInvitePopup(Activity context) {
        super(context);
        mActivity = context;
        // init reads codeTv, so the view must already be bound through onViewCreated by the time
        // the superclass constructor returns.
        init();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_code_invite);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    private void init() {
        String code = "下载【吱吱启福】\n填我的邀请码【" + OperatorHelper.getInstance().getOperator().getInviteCode() + "】！" +
                "\n即可领取最高【50元】红包\n红包可兑换为爱心值\n复制此消息可自动填写邀请码\n赶快来和我一起赚钱吧！";
        // The message is copied each time a popup is constructed, not each time it is shown.
        SystemUtil.copy2Clipboard(code);
        codeTv.setText(code);
    }

    @OnClick({R.id.closeIv, R.id.pastBtn})
    public void onClick(View view) {
        // Both buttons dismiss this popup first; only pastBtn goes on to sharing.
        dismiss();
        //分享
        if (view.getId() == R.id.pastBtn) {
            sharePopup = sharePopup == null ? new SharePopup(getContext(), id -> {
                // Ids 1, 2, 4 and 5 are handled, and any other id does nothing. The QQ and QZone
                // cases also pass a link to WEB_SITE_APP and the logo under WEB_SITE_HOME; QZone
                // takes that image as a one-item list.
                switch (id) {
                    case 1://分享到微信
                        ShareHelper.getInstance().shareToWxFriends(codeTv.getText().toString());
                        break;
                    case 2://分享到朋友圈
                        ShareHelper.getInstance().shareToWxMoments(codeTv.getText().toString());
                        break;
                    case 4://分享到QQ
                        ShareHelper.getInstance().shareToQQFriends(mActivity, "吱吱启福好友邀请", codeTv.getText().toString(),
                                Constant.WEB_SITE_APP, Constant.WEB_SITE_HOME + "logo.png");
                        break;
                    case 5://分享到QQ空间
                        ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.add(Constant.WEB_SITE_HOME + "logo.png");
                        ShareHelper.getInstance().shareToQZone(mActivity, "吱吱启福好友邀请", codeTv.getText().toString(),
                                Constant.WEB_SITE_APP, imageUrls);
                        break;
                }
            }) : sharePopup;
            sharePopup.showPopupWindow();
        }
    }
}
