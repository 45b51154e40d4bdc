/*
 * Shows the user's profit summary on a full-screen page without the standard title bar. The
 * activity exposes three text views through IMyProfitBiz for MyProfitVm, calls the view model's
 * refreshData on every resume, and routes four click targets either to closing the page or to
 * opening the withdraw, profit detail and capital record screens.
 */
package com.velnofen.zzqf.mvvm.my_profit.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.capital_record.view.CapitalRecordActivity;
import com.velnofen.zzqf.mvvm.my_profit.biz.IMyProfitBiz;
import com.velnofen.zzqf.mvvm.my_profit.vm.MyProfitVm;
import com.velnofen.zzqf.mvvm.profit.view.ProfitActivity;
import com.velnofen.zzqf.mvvm.withdraw.view.WithdrawActivity;

/**
 * 我的收益
 */

public class MyProfitActivity extends MyBaseActivity implements IMyProfitBiz {

    @BindView(R.id.myTotalProfitTv)
    TextView myTotalProfitTv;
    @BindView(R.id.profitTv)
    TextView profitTv;
    @BindView(R.id.withdrawRuleTv)
    TextView withdrawRuleTv;

    private MyProfitVm vm;

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        // With the title bar hidden, the layout's own escIv icon serves as the back button.
        setStatusBarTransparent(true);
        setStatusView();

        // Only constructed here; onResume calls it, so vm must be set before the first resume.
        vm = new MyProfitVm(this);
    }

    @OnClick({R.id.escIv, R.id.withdrawBtn, R.id.profitDetailsBtn, R.id.profitListBtn})
    public void onClick(View v) {
        // Only the four ids listed in @OnClick reach this switch; each case either closes the page
        // or opens another screen through PRouter.
        switch (v.getId()) {
            /*返回*/
            case R.id.escIv:
                finish();
                break;
            /*提现*/
            case R.id.withdrawBtn:
                PRouter.getInstance().navigation(this, WithdrawActivity.class);
                break;
            /*收益明细*/
            case R.id.profitDetailsBtn:
                PRouter.getInstance().navigation(this, ProfitActivity.class);
                break;
            /*资金记录*/
            case R.id.profitListBtn:
                PRouter.getInstance().navigation(this, CapitalRecordActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again each time the user comes back from a screen opened by
        // onClick.
        vm.refreshData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_profit;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public TextView getMyTotalProfitTv() {
        return myTotalProfitTv;
    }

    @Override
    public TextView getProfitTv() {
        return profitTv;
    }

    @Override
    public TextView getWithdrawRuleTv() {
        return withdrawRuleTv;
    }

    @Override
    public void showLoading() {
        // showLoading and closeLoading map the base loading calls onto this activity's dialog.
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
