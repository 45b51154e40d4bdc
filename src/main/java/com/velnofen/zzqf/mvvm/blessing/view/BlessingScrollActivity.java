/*
 * Activity form of the two-tab blessing pager. It styles the status bar black in light mode, hides
 * the title bar, then builds a BlessingScrollVm that reads the pager and buttons through the
 * IBlessingScrollBiz getters. focus_btn shows page 0 and hot_btn shows page 1, each marking only
 * itself selected, and closeIv finishes the activity. Loading calls use the base activity's
 * dialog.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingScrollBiz;
import com.velnofen.zzqf.mvvm.blessing.vm.BlessingScrollVm;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class BlessingScrollActivity extends MyBaseActivity implements IBlessingScrollBiz {

    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.hot_btn)
    Button hotBtn;
    @BindView(R.id.focus_btn)
    Button focusBtn;

    private BlessingScrollVm vm;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(Color.BLACK);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        hideTitleBar();
        // The vm is built last and gets this activity as its IBlessingScrollBiz.
        vm = new BlessingScrollVm(this);
    }

    /**
     * Unlike the fragment version, this click handler also covers closeIv.
     */
    @OnClick({R.id.closeIv, R.id.focus_btn, R.id.hot_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                finish();
                break;
            case R.id.focus_btn:
                // The two selected states are set as a pair so only focus_btn shows as selected,
                // and page 0 is shown.
                focusBtn.setSelected(true);
                hotBtn.setSelected(false);
                viewPager2.setCurrentItem(0);
                break;
            case R.id.hot_btn:
                focusBtn.setSelected(false);
                hotBtn.setSelected(true);
                viewPager2.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    public ViewPager2 getViewPager() {
        return viewPager2;
    }

    @Override
    public Button getFocusBtn() {
        return focusBtn;
    }

    @Override
    public Button getHotBtn() {
        return hotBtn;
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
    public void toActivity(Object... obj) {

    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public Activity getActivity() {
        // The activity itself serves as the Activity the interface asks for.
        return this;
    }

    @Override
    public int getLayoutResId() {
        // Layout resource for this screen, activity_blessing_scroll.
        return R.layout.activity_blessing_scroll;
    }
}
