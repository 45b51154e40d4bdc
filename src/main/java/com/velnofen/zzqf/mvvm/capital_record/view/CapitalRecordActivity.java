/*
 * Hosts the fund record list and picks commission or fund mode from the routed type. It also acts
 * as the ICapitalRecordBiz that CapitalRecordVm uses to reach its views, the loading dialog and
 * the activity.
 */
package com.velnofen.zzqf.mvvm.capital_record.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.capital_record.biz.ICapitalRecordBiz;
import com.velnofen.zzqf.mvvm.capital_record.vm.CapitalRecordVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CapitalRecordActivity extends MyBaseActivity implements ICapitalRecordBiz {

    private CapitalRecordVm vm;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_capital_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        vm = new CapitalRecordVm(this);

        // Type 1 selects commission records. Every other value falls back to fund records, which
        // sets vm.type to 4.
        int type = PRouter.getInt("type");
        if (type == 1) {
            setTitle("佣金记录");
            vm.type = 1;
        } else {
            setTitle("资金记录");
            vm.type = 4;
        }

        // init runs after vm.type is set, so it sees the chosen mode.
        vm.init();
    }

    @Override
    public void toActivity(Object... args) {

    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRv() {
        return recyclerView;
    }

    @Override
    public void showLoading() {
        // Loading state is mapped onto the base activity's dialog, shown here and closed by
        // closeLoading.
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
