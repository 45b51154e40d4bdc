package com.velnofen.zzqf.mvvm.withdraw.biz;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;

/**
 * Views of the withdraw screen that WithdrawVm fills, and the hook WithdrawPopup calls once
 * Alipay is bound.
 */
public interface IWithdrawBiz extends IMyBaseBiz {

    TextView getBalanceTv();

    TextView getUsableBalanceTv();

    TextView getProfitTv();

    EditText getAmountEt();

    TextView getErrorTv();

    TextView getNotBindAlipayTv();

    TextView getNotBindWechatPayTv();

    ImageView getAlipayCheckIv();

    ImageView getWechatPayCheckIv();

    ImageView getAlipayArrowRightIv();

    ImageView getWechatPayArrowRightIv();

    Button getApplyWithdrawBtn();

    /**
     * 支付宝绑定成功
     */
    void bindAlipaySuccess();
}
