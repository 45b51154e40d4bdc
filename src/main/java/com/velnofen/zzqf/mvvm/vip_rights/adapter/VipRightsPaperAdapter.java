/*
 * Each page is the fragment at the same index of the constructor's list. The adapter keeps that
 * list itself and not a copy, so the page count is whatever size the list has.
 */
package com.velnofen.zzqf.mvvm.vip_rights.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the rights screen, one fragment per tab.
 */
public class VipRightsPaperAdapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList;

    public VipRightsPaperAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored fragment instance, so the position must be below getItemCount.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
