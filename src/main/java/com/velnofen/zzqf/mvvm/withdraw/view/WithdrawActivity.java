/*
 * Withdrawal screen that keeps its logic in WithdrawVm. initView creates and initialises the view
 * model, and the click handler forwards the payout-row choice (1 or 2) or the apply request to it.
 * Event-bus messages and the Alipay binding result are passed on to it as well. As IWithdrawBiz,
 * the activity returns its bound views from the getters and maps the loading calls onto the base
 * class dialog. The event-bus registration made in initView is undone in onDestroy.
 */
package com.velnofen.zzqf.mvvm.withdraw.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.withdraw.biz.IWithdrawBiz;
import com.velnofen.zzqf.mvvm.withdraw.vm.WithdrawVm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithdrawActivity extends MyBaseActivity implements IWithdrawBiz {

    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.usableBalanceTv)
    TextView usableBalanceTv;
    @BindView(R.id.profitTv)
    TextView profitTv;
    @BindView(R.id.amountEt)
    EditText amountEt;
    @BindView(R.id.errorTv)
    TextView errorTv;
    @BindView(R.id.notBindAlipayTv)
    TextView notBindAlipayTv;
    @BindView(R.id.notBindWechatPayTv)
    TextView notBindWechatPayTv;
    @BindView(R.id.alipayCheckIv)
    ImageView alipayCheckIv;
    @BindView(R.id.wechatPayCheckIv)
    ImageView wechatPayCheckIv;
    @BindView(R.id.alipayArrowRightIv)
    ImageView alipayArrowRightIv;
    @BindView(R.id.wechatPayArrowRightIv)
    ImageView wechatPayArrowRightIv;
    @BindView(R.id.applyWithdrawBtn)
    Button applyWithdrawBtn;

    /**
     * Assigned in initView; every handler below dereferences it, so none of them may run before
     * initView.
     */
    private WithdrawVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("提现");
        // Registered for the whole life of the screen: the WeChat sign-in answer arrives while
        // the screen is covered.
        EventManager.register(this);
        // vm is assigned before init runs, so any callback that init triggers on this activity
        // already finds vm non-null.
        vm = new WithdrawVm(this);
        vm.init();
    }

    @OnClick({R.id.layoutAlipay, R.id.layoutWechatPay, R.id.applyWithdrawBtn})
    public void onClick(View v) {
        // Only the three ids in @OnClick are bound, so the switch needs no default case.
        switch (v.getId()) {
            /*支付宝*/
            case R.id.layoutAlipay:
                vm.clickWithdrawWayItem(1);
                break;
            /*微信*/
            case R.id.layoutWechatPay:
                vm.clickWithdrawWayItem(2);
                break;
            /*申请提现*/
            case R.id.applyWithdrawBtn:
                vm.requestWithdraw();
                break;
        }
    }

    /**
     * Code 2 carries the WeChat sign-in code asked for binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Other codes are ignored; the content goes to bindWx as-is, with no null or empty check
        // here.
        if (msg.getCode() == 2) {
            vm.bindWx(msg.getContent());
        }
    }

    @Override
    public void bindAlipaySuccess() {
        // Forwarded unchanged; what a successful binding updates is left to the view model.
        vm.bindAlipaySuccess();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView; without it the bus would keep delivering to,
        // and holding, a destroyed activity.
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * These getters return the fields WithdrawActivity_ViewBinding fills, so each returns null
     * after that binding's unbind.
     */
    @Override
    public TextView getBalanceTv() {
        return balanceTv;
    }

    @Override
    public TextView getUsableBalanceTv() {
        return usableBalanceTv;
    }

    @Override
    public TextView getProfitTv() {
        return profitTv;
    }

    @Override
    public EditText getAmountEt() {
        return amountEt;
    }

    @Override
    public TextView getErrorTv() {
        return errorTv;
    }

    @Override
    public TextView getNotBindAlipayTv() {
        return notBindAlipayTv;
    }

    @Override
    public TextView getNotBindWechatPayTv() {
        return notBindWechatPayTv;
    }

    @Override
    public ImageView getAlipayCheckIv() {
        return alipayCheckIv;
    }

    @Override
    public ImageView getWechatPayCheckIv() {
        return wechatPayCheckIv;
    }

    @Override
    public ImageView getAlipayArrowRightIv() {
        return alipayArrowRightIv;
    }

    @Override
    public ImageView getWechatPayArrowRightIv() {
        return wechatPayArrowRightIv;
    }

    @Override
    public Button getApplyWithdrawBtn() {
        return applyWithdrawBtn;
    }

    /**
     * The IWithdrawBiz loading hooks reuse MyBaseActivity's dialog rather than a separate
     * indicator.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    /**
     * Returns the activity itself, so code holding only the IWithdrawBiz interface can use it
     * wherever an Activity is needed.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... objects) {

    }
}
