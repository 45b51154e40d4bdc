package com.velnofen.zzqf.mvvm.blessing.biz;

import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.velnofen.zzqf.base.IMyBaseBiz;

/**
 * View contract of the two-tab blessing host: the pager and its focus and hot buttons.
 */
public interface IBlessingScrollBiz extends IMyBaseBiz {

    ViewPager2 getViewPager();

    Button getFocusBtn();

    Button getHotBtn();
}
