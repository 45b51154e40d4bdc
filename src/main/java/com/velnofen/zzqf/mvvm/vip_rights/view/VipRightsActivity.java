/*
 * Hosts the rights centre: a tab strip over a ViewPager2 under a dark-styled status bar and title
 * bar. After styling, initView hands this activity to VipRightsVm as its IVipRightsBiz, and
 * VipRightsVm reads the bound tabLayout and viewPaper through the getters below.
 */
package com.velnofen.zzqf.mvvm.vip_rights.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.vip_rights.biz.IVipRightsBiz;
import com.velnofen.zzqf.mvvm.vip_rights.vm.VipRightsVm;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class VipRightsActivity extends MyBaseActivity implements IVipRightsBiz {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPaper)
    ViewPager2 viewPaper;
    private VipRightsVm vm;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_vip_rights;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        //状态颜色
        setStatusBarColor(Color.parseColor("#656275"));
        //标题
        setTitleBarBg(Color.parseColor("#656275"));
        setTitle("权益中心");
        setTitleTextColor(Color.WHITE);
        setEscIcon(R.drawable.ic_esc_white);

        // Must run after the bars are set and after the views are bound, because init immediately
        // adds tabs and sets the pager adapter on these fields.
        vm = new VipRightsVm(this);
        vm.init();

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
    public void toActivity(Object... objects) {

    }

    @Override
    public FragmentActivity getFa() {
        return this;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager2 getViewPager2() {
        return viewPaper;
    }

    @Override
    public String getToken() {
        return "";
    }
}
