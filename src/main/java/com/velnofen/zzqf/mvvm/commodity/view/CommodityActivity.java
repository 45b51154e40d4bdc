/*
 * Commodity screen that passes itself to CommodityVm as an ICommodityBiz, exposing its views and
 * its type through the getters. Butter Knife fills the annotated view fields and routes the three
 * clickable views to onClick. initView sets up the status bar, reads the type from the router,
 * then builds and starts the view model. onResume refreshes operator data each time the screen
 * returns to the front.
 */
package com.velnofen.zzqf.mvvm.commodity.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.chain_change.view.ChainChangeActivity;
import com.velnofen.zzqf.mvvm.commodity.biz.ICommodityBiz;
import com.velnofen.zzqf.mvvm.commodity.vm.CommodityVm;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityActivity extends MyBaseActivity implements ICommodityBiz {
    /**
     * Built in initView; clicks that reach onClick rely on it already existing.
     */
    private CommodityVm vm;
    private int type;

    /**
     * These fields are set by CommodityActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.titleIv)
    ImageView titleIv;
    @BindView(R.id.classificationTabLayout)
    TabLayout classificationTabLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.toTopIv)
    ImageView toTopIv;

    @OnClick({R.id.escIv, R.id.layoutChainChange, R.id.classificationIv})
    public void onClick(View view) {
        // One handler serves all three clickable views, told apart by id.
        switch (view.getId()) {
            case R.id.escIv:
                finish();
                break;

            case R.id.layoutChainChange:
                PRouter.getInstance()
                        .navigation(this, ChainChangeActivity.class);
                break;

            case R.id.classificationIv:
                vm.showClassificationPopup();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_commodity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarTransparent(true);
        hideTitleBar();
        setStatusView();

        // Read before the view model is built, so getType already holds the value during
        // vm.init().
        type = PRouter.getInt("type");

        vm = new CommodityVm(this);

        vm.init();
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public Activity getActivity() {
        return this;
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
    public int getType() {
        return type;
    }

    @Override
    public LinearLayout getLayoutTop() {
        return layoutTop;
    }

    @Override
    public ImageView getTitleIv() {
        return titleIv;
    }

    @Override
    public TabLayout getClassificationTabLayout() {
        return classificationTabLayout;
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
    public EditText getSearchEt() {
        return searchEt;
    }

    @Override
    public ImageView getToTopIv() {
        return toTopIv;
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, such as coming back from ChainChangeActivity.
        // Both completion callbacks are empty, so this screen does not react to the results here.
        OperatorHelper.getInstance()
                .refreshInfo(this, () -> {

                });

        OperatorHelper.getInstance()
                .refreshPDDBindStatus(this, () -> {

                });
    }
}
