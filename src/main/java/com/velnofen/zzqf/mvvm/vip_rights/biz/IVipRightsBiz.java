/*
 * Contract for the VIP-rights screen, exposing its tab strip, the ViewPager2 it pages and the host
 * FragmentActivity.
 */
package com.velnofen.zzqf.mvvm.vip_rights.biz;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.google.android.material.tabs.TabLayout;

public interface IVipRightsBiz extends IMyBaseBiz {
    TabLayout getTabLayout();
    ViewPager2 getViewPager2();
    FragmentActivity getFa();
}
