/*
 * Search results screen for a keyword received through PRouter, showing the keyword in the header
 * above a tab layout and a ViewPager2. initView stores the keyword, then creates SearchResultVm
 * with this activity as its ISearchResultBiz and calls init, after which the vm reads the tab
 * layout, pager, keyword and activity through the getters below. The back icon closes the screen;
 * the delete icon opens the search screen and closes this one.
 */
package com.velnofen.zzqf.mvvm.search_result.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.search.view.SearchActivity;
import com.velnofen.zzqf.mvvm.search_result.biz.ISearchResultBiz;
import com.velnofen.zzqf.mvvm.search_result.vm.SearchResultVm;
import com.google.android.material.tabs.TabLayout;

public class SearchResultActivity extends MyBaseActivity implements ISearchResultBiz {

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.layoutTab)
    TabLayout layoutTab;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    private SearchResultVm vm;
    private String keyword;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        // The keyword must be read before vm.init so that getKeyword returns it to the vm.
        keyword = PRouter.getString("keyword");
        nameTv.setText(keyword);
        vm = new SearchResultVm(this);
        vm.init();
    }

    @Override
    public TabLayout getLayoutTab() {
        return layoutTab;
    }

    @Override
    public ViewPager2 getViewPager2() {
        return viewPager;
    }

    @Override
    public String getKeyword() {
        return keyword;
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
    public void toActivity(Object... objects) {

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
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @OnClick({R.id.escIv, R.id.deleteIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.escIv:
                finish();
                break;
            case R.id.deleteIv:
                // The search screen is opened and then this one is finished, so going back from
                // search does not return here.
                PRouter.getInstance().navigation(this, SearchActivity.class);
                finish();
                break;
        }
    }
}
