/*
 * The pages are the fragments of the list given to the constructor, in that list's order. The list
 * is kept by reference and not copied, so getItemCount follows its size.
 */
package com.velnofen.zzqf.mvvm.search_result.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 搜索结果页 ViewPager2 适配器，页与 fragmentList 一一对应
 */
public class ResultFragmentPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList;

    public ResultFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, so the position must be below the list's size.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
