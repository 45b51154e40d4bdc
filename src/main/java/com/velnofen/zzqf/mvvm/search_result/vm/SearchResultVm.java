/*
 * Sets up the search result screen by adding three tabs to the tab layout from the biz interface
 * and creating three result fragments. Each fragment gets the search keyword through one shared
 * Bundle, and the fragments go in a fixed order to a pager adapter on the ViewPager2. A
 * TabLayoutMediator then links tab positions to page positions. The biz object must already return
 * its tab layout, pager, activity and keyword when init runs.
 */
package com.velnofen.zzqf.mvvm.search_result.vm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.velnofen.zzqf.mvvm.search_result.adapter.ResultFragmentPagerAdapter;
import com.velnofen.zzqf.mvvm.search_result.biz.ISearchResultBiz;
import com.velnofen.zzqf.mvvm.search_result.fragments.jd.SearchResultJDFragment;
import com.velnofen.zzqf.mvvm.search_result.fragments.pdd.SearchResultPDDFragment;
import com.velnofen.zzqf.mvvm.search_result.fragments.tb.SearchResultTBFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class SearchResultVm {

    private ISearchResultBiz iSearchResultBiz;
    private ResultFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;//对应tabLayout集合


    public SearchResultVm(ISearchResultBiz iSearchResultBiz) {
        this.iSearchResultBiz = iSearchResultBiz;
    }


    public void init() {
        //初始化 tab 菜单栏
        iSearchResultBiz.getLayoutTab().addTab(iSearchResultBiz.getLayoutTab().newTab().setText("京东"));
        iSearchResultBiz.getLayoutTab().addTab(iSearchResultBiz.getLayoutTab().newTab().setText("淘宝"));
        iSearchResultBiz.getLayoutTab().addTab(iSearchResultBiz.getLayoutTab().newTab().setText("拼多多"));

        //初始化viewPager2 并且与tabLayout  绑定并且可以滑动  对应的Fragment布局

        Bundle bundle = new Bundle();
        // All three fragments below are given this same Bundle instance as their arguments, so
        // each one sees the identical "keyword" value.
        bundle.putString("keyword",iSearchResultBiz.getKeyword());


        SearchResultJDFragment resultJdFragment = new SearchResultJDFragment();
        resultJdFragment.setArguments(bundle);

        SearchResultTBFragment resultTBFragment = new SearchResultTBFragment();
        resultTBFragment.setArguments(bundle);

        SearchResultPDDFragment resultPddFragment = new SearchResultPDDFragment();
        resultPddFragment.setArguments(bundle);


        // List order sets page positions: the first fragment added is page 0, the second is page 1
        // and the third is page 2. The mediator lambda below names tabs by these same positions,
        // so reordering here without changing the lambda mislabels the tabs.
        fragmentList = new ArrayList<>();
        fragmentList.add(resultJdFragment);
        fragmentList.add(resultTBFragment);
        fragmentList.add(resultPddFragment);


        pagerAdapter = new ResultFragmentPagerAdapter(iSearchResultBiz.getFragmentActivity(), fragmentList);
        iSearchResultBiz.getViewPager2().setAdapter(pagerAdapter);

        // The callback only calls super, so page selection adds no behaviour of its own yet.
        iSearchResultBiz.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {//监听滑动事件
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // attach() rebuilds the tab list from the adapter: it removes the three tabs added at the
        // top and creates one tab per page, labelled by this lambda. Position 0 and position 1 get
        // the first two labels, and every other position, here 2, gets the third.
        new TabLayoutMediator(iSearchResultBiz.getLayoutTab(), iSearchResultBiz.getViewPager2(), (tab, position) -> {
            //position: pagerAdapter中每一个 Fragment所在的位置  0 1 2
            tab.setText(position == 0 ? "京东" : (position == 1 ? "淘宝" : "拼多多"));
        }).attach();
    }
}
