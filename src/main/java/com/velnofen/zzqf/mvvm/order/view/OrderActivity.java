/*
 * Hosts the order list screen. It binds its views, reads the starting tab index from the router
 * arguments, starts the scrolling notice and hands itself to OrderVM as the IOrderBiz source of
 * views and state. OrderVM is created after binding and after the tab index is read, so its
 * getters return the bound views and the routed index. A close button hides the notice bar.
 */
package com.velnofen.zzqf.mvvm.order.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.order.biz.IOrderBiz;
import com.velnofen.zzqf.mvvm.order.vm.OrderVM;
import com.velnofen.zzqf.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @desc 订单Activity
 */
public class OrderActivity extends MyBaseActivity implements IOrderBiz {

    @BindView(R.id.layoutTopTab)
    TabLayout layoutTopTab;

    //一二三..
    @BindView(R.id.layoutBottomTab)
    TabLayout layoutBottomTab;

    //刷新控件
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //数据
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.marqueeTv)
    MarqueeTextView marqueeTv;

    @BindView(R.id.layoutMsg)
    LinearLayout layoutMsg;


    private OrderVM orderVM;

    /**
     * Defaults to 0 and is replaced in initView by the routed value.
     */
    private int tabIndex = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("订单详情");

        // Read before OrderVM is created, so getTabIndex already returns the routed value when
        // init runs.
        tabIndex = PRouter.getInt("tabIndex");

        marqueeTv.startScroll();

        orderVM = new OrderVM(this);
        orderVM.init();

    }

    @Override
    public String getToken() {
        return "";
    }

    /**
     * Scrolling is stopped before the field is cleared so the marquee does not keep animating
     * after the screen is gone; the null check covers a view that was already unbound.
     */
    @Override
    protected void onDestroy() {
        if (marqueeTv != null) {
            marqueeTv.stopScroll();
        }
        marqueeTv = null;
         super.onDestroy();
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }



    @Override
    public TabLayout getLayoutTopTab() {
        return layoutTopTab;
    }

    @Override
    public TabLayout getLayoutBottomTab() {
        return layoutBottomTab;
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

    @OnClick({R.id.closeIv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.closeIv://关闭
                // GONE removes the notice bar from the layout, so the views below move up; nothing
                // in this screen shows it again.
                layoutMsg.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
