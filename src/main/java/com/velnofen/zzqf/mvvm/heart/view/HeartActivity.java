/*
 * Shows the heart balance screen. It hands its bound views to a HeartVm through IHeartBiz and
 * leaves all loading to that view model. The recharge button asks the view model for the recharge
 * popup. An EventBus message with code 6 reloads both the balance and the first page of records.
 * The activity registers on the bus in initView and unregisters in onDestroy.
 */
package com.velnofen.zzqf.mvvm.heart.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.heart.biz.IHeartBiz;
import com.velnofen.zzqf.mvvm.heart.vm.HeartVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的爱心值：余额、充值和爱心值记录
 */
public class HeartActivity extends MyBaseActivity implements IHeartBiz {

    @BindView(R.id.heartBalanceTv)
    TextView heartBalanceTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HeartVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_heart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("我的爱心值");
        // Paired with the unregister in onDestroy; without it onMessageEvent never receives code
        // 6.
        EventManager.register(this);
        // init reads the refresh layout and recycler view through the getters below, so those
        // fields must already be bound when initView runs.
        vm = new HeartVm(this);
        vm.init();
    }

    @OnClick({R.id.rechargeBtn})
    public void onClick(View view) {
        if (view.getId() == R.id.rechargeBtn) {
            vm.showRechargePopup();
        }
    }

    /**
     * Code 6: a recharge was paid, so the balance and the records are loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event.getCode() == 6) {
            // The balance is requested first, then refresh resets the page counter to 1 and
            // reloads the records.
            vm.refreshAccount();
            vm.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    public TextView getHeartBalanceTv() {
        return heartBalanceTv;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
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

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... objects) {

    }
}
