/*
 * Shows the outcome of a withdrawal, reading the channel code and fen amount passed as router
 * extras, and hands the step list to WithdrawSuccessVm. The title bar has no back button; its
 * right-hand "完成" text closes the screen. The activity also serves as the IWithdrawSuccessBiz
 * view, mapping loading calls to the base dialog and returning itself as the activity.
 */
package com.velnofen.zzqf.mvvm.withdraw_success.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnofen.plib.base.BaseActivity;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.withdraw_success.biz.IWithdrawSuccessBiz;
import com.velnofen.zzqf.mvvm.withdraw_success.vm.WithdrawSuccessVm;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.StrUtils;

public class WithdrawSuccessActivity extends MyBaseActivity implements BaseActivity.OnTitleBarListener, IWithdrawSuccessBiz {
    @BindView(R.id.stepRv)
    RecyclerView stepRv;
    @BindView(R.id.channelIconIv)
    ImageView channelIconIv;
    @BindView(R.id.channelNameTv)
    TextView channelNameTv;
    @BindView(R.id.amountTv)
    TextView amountTv;

    private WithdrawSuccessVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("提现结果");
        // With the back arrow hidden, the more text is the way out of the screen.
        hideEsc();
        setMoreTv("完成");
        setMoreTvTextColor(Color.parseColor("#FF5300"));
        showMoreTv(this);

        // Channel 1 shows the Alipay icon and name; any other value shows WeChat.
        channelIconIv.setImageResource(PRouter.getInt("channel") == 1 ? R.drawable.ic_alipay : R.drawable.ic_wechat_pay);
        channelNameTv.setText(PRouter.getInt("channel") == 1 ? "支付宝" : "微信");
        // The amount arrives in fen, as sent by WithdrawVm, and is formatted the same way
        // WithdrawVm formats the balance.
        amountTv.setText(StrUtils.numFormatStr(AmountUtils.parseDisplayNumToDouble(PRouter.getInt("amount"))));

        // The VM reaches the step list through getStepRv on this activity.
        vm = new WithdrawSuccessVm(this);
        vm.initStepView();
    }

    @Override
    public void clickMore(View v) {
        finish();
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public RecyclerView getStepRv() {
        return stepRv;
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
