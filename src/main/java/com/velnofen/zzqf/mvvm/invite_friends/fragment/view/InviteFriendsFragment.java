/*
 * Shows the operator's invite code and offers four actions: a text invite popup, a QR-code poster
 * popup, copying the code to the clipboard, and closing the host activity. initBindInject binds
 * the views with ButterKnife, and that must happen before init touches escIv and myInviteCodeTv.
 * The back icon is visible only when the arguments carry showEsc set to true. Each popup is built
 * lazily on the first tap and reused afterwards, so its content reflects the operator data at the
 * moment it was created.
 */
package com.velnofen.zzqf.mvvm.invite_friends.fragment.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.mvvm.invite_friends.popup.CodeInvitePopup;
import com.velnofen.zzqf.mvvm.invite_friends.popup.QRCodeInvitePopup;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.SystemUtil;

public class InviteFriendsFragment extends BaseFragment {
    /*************** 自定义 ***************/
    @BindView(R.id.myInviteCodeTv)
    TextView myInviteCodeTv;
    @BindView(R.id.inviteBtn)
    ImageView inviteBtn;
    @BindView(R.id.escIv) ImageView escIv;
    private CodeInvitePopup codeInvitePopup;
    private QRCodeInvitePopup qrCodeInvitePopup;


    @Override
    public void initBindInject(Object target, View view) {
        ButterKnife.bind(target, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_invite_friends;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        /*显示返回键*/
        escIv.setVisibility(getArguments()!=null&&getArguments().getBoolean("showEsc",false)? View.VISIBLE: View.GONE);
        /*我的邀请码*/
        myInviteCodeTv.setText("我的邀请码："+ OperatorHelper.getInstance().getOperator().getInviteCode());
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.inviteBtn, R.id.copyBtn, R.id.scanIv, R.id.escIv})
    public void onClick(View view) {
        // copyBtn and scanIv have no fields here; their clicks reach this switch only through the
        // listeners that the binding attaches.
        switch (view.getId()) {
            case R.id.inviteBtn:
                // Because the popup is reused, its constructor side effects, such as copying the
                // invite text to the clipboard, happen only on the first tap.
                codeInvitePopup = codeInvitePopup == null ? new CodeInvitePopup(mActivity) : codeInvitePopup;
                codeInvitePopup.showPopupWindow();
                break;
            case R.id.scanIv:
                qrCodeInvitePopup = qrCodeInvitePopup == null ? new QRCodeInvitePopup(mActivity) : qrCodeInvitePopup;
                qrCodeInvitePopup.showPopupWindow();
                break;
            case R.id.copyBtn:
                SystemUtil.copy2Clipboard(OperatorHelper.getInstance().getOperator().getInviteCode());
                MyToastUtils.showSuccess("邀请码复制成功");
                break;
            case R.id.escIv:
                mActivity.finish();
                break;
            default:
        }
    }
}
