/*
 * Contract for a search result screen: it exposes the tab strip, the ViewPager2 pager, the hosting
 * activity and the search keyword, on top of IMyBaseBiz.
 */
package com.velnofen.zzqf.mvvm.search_result.biz;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.google.android.material.tabs.TabLayout;

public interface ISearchResultBiz extends IMyBaseBiz {

    TabLayout getLayoutTab();

    ViewPager2 getViewPager2();

    FragmentActivity getFragmentActivity();

    String getKeyword();
}
