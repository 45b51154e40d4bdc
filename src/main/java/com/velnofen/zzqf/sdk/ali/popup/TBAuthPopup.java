/*
 * Popup that asks the user to authorize. The auth button dismisses it and then either offers an
 * app-store download popup when the required app is missing or starts login through AliBCHelper.
 * The close button only dismisses it. Clicks reach onClick through the ButterKnife binding made in
 * onViewCreated.
 */
package com.velnofen.zzqf.sdk.ali.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.popup.TripartiteAppNotInstallPopup;
import com.velnofen.zzqf.sdk.ali.bc.AliBCHelper;

import razerdp.basepopup.BasePopupWindow;

public class TBAuthPopup extends BasePopupWindow {
    /**
     * Supplies the activity for follow-up popups and is passed to the login call.
     */
    private IMyBaseBiz iMyBaseBiz;

    public TBAuthPopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
        this.iMyBaseBiz = iMyBaseBiz;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tb_auth);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Binding after super.onViewCreated attaches the click handlers to the inflated layout.
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.closeIv, R.id.authBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.authBtn:
                dismiss();
                // Checked by package name after dismissing, so this popup is gone on either path.
                if (!AppUtils.isAppInstalled("com.taobao.taobao")) {
                    TripartiteAppNotInstallPopup notInstallPopup = new TripartiteAppNotInstallPopup(iMyBaseBiz.getActivity(), "https://sj.qq.com/myapp/detail.htm?apkName=com.taobao.taobao");
                    notInstallPopup.setContent("检测到您未安装淘宝APP，是否跳转至应用市场下载？");
                    notInstallPopup.showPopupWindow();
                } else {
                    AliBCHelper.getInstance().login(iMyBaseBiz);
                }
                break;
            case R.id.closeIv:
                dismiss();
                break;
        }
    }
}
