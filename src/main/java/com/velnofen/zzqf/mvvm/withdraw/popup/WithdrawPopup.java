/*
 * Shown on the withdraw screen when the payout account is not bound yet. setType picks the message
 * and which bind flow the confirm button starts. On confirm, type 1 runs the Alipay bind and
 * reports success through bindAlipaySuccess, and any other type starts the WeChat sign-in.
 */
package com.velnofen.zzqf.mvvm.withdraw.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.withdraw.biz.IWithdrawBiz;
import com.velnofen.zzqf.sdk.ali.pay.AlipayHelper;
import com.velnofen.zzqf.wxapi.WXHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks to bind the payout account first: type 1 Alipay, type 2 WeChat.
 */
public class WithdrawPopup extends BasePopupWindow {

    @BindView(R.id.contentTv)
    TextView contentTv;

    private IWithdrawBiz iWithdrawBiz;
    /**
     * 1 means Alipay, and any other value, including the default 0, takes the WeChat branch on
     * confirm.
     */
    private int type;

    public WithdrawPopup(IWithdrawBiz iWithdrawBiz) {
        super(iWithdrawBiz.getActivity());
        this.iWithdrawBiz = iWithdrawBiz;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_withdraw);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    /**
     * This needs contentTv, which is only set by the ButterKnife.bind call in onViewCreated.
     */
    public void setType(int type) {
        this.type = type;
        contentTv.setText(type == 1 ? "您还未绑定支付宝，绑定后才能提现到支付宝" : "您还未绑定微信，绑定后才能提现到微信");
    }

    @OnClick({R.id.cancelBtn, R.id.confirmBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // The popup closes before either bind flow starts, on both branches.
                dismiss();
                if (type == 1) {
                    AlipayHelper.getInstance().bind(iWithdrawBiz, () -> iWithdrawBiz.bindAlipaySuccess());
                } else {
                    // The sign-in code comes back to WithdrawActivity as event code 2.
                    WXHelper.getInstance().sendToWxAuthBind();
                }
                break;
        }
    }
}
