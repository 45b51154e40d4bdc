/*
 * Fragment with two tab buttons over a ViewPager2; BlessingScrollVm sets up the pager through the
 * IBlessingScrollBiz getters. Tapping focus_btn selects it and shows page 0, and hot_btn selects
 * it and shows page 1. When the fragment is hidden or shown, the change is passed to the vm's
 * blessingVideoFragment.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseFragment;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingScrollBiz;
import com.velnofen.zzqf.mvvm.blessing.vm.BlessingScrollVm;

public class BlessingFragment extends MyBaseFragment implements IBlessingScrollBiz {

    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.hot_btn)
    Button hotBtn;
    @BindView(R.id.focus_btn)
    Button focusBtn;

    /**
     * Set in initView; onHiddenChanged reads its blessingVideoFragment, so hide changes must come
     * after initView.
     */
    public BlessingScrollVm vm;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_blessing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        vm = new BlessingScrollVm(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored on every change, but changeStatus is called only while that fragment
        // is visible.
        vm.blessingVideoFragment.isHidden = hidden;
        if (vm.blessingVideoFragment.isVisible()) {
            vm.blessingVideoFragment.changeStatus(hidden);
        }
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

    @OnClick({R.id.focus_btn, R.id.hot_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.focus_btn:
                // Each case sets the two selected states as a pair, so only the tapped button
                // shows as selected; the pages are 0 for focus and 1 for hot.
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
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }
}
