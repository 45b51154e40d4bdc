/*
 * Hosts two fragment pages in a ViewPager2 and keeps a pair of tab buttons in sync with the page
 * shown. Page 0 is the follow list and page 1 the video page. The pager starts on page 1, and the
 * selected state of the buttons follows each page change.
 */
package com.velnofen.zzqf.mvvm.blessing.vm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.velnofen.zzqf.mvvm.blessing.adapter.MyFragmentPagerAdapter;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingScrollBiz;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingFocusFragment;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class BlessingScrollVm {
    private IBlessingScrollBiz iBlessingScrollBiz;
    private MyFragmentPagerAdapter adapter;
    /**
     * Kept public so the host can reach each page fragment directly after init has created it.
     */
    public BlessingFocusFragment blessingFocusFragment;
    public BlessingVideoFragment blessingVideoFragment;

    public BlessingScrollVm(IBlessingScrollBiz iBlessingScrollBiz) {
        this.iBlessingScrollBiz = iBlessingScrollBiz;

        init();
    }

    public void init() {
        List<Fragment> fragments = new ArrayList<>();
        blessingFocusFragment = new BlessingFocusFragment();
        blessingVideoFragment = new BlessingVideoFragment();
        fragments.add(blessingFocusFragment);
        fragments.add(blessingVideoFragment);
        // getActivity must return a FragmentActivity, or this cast throws.
        adapter = new MyFragmentPagerAdapter((FragmentActivity) iBlessingScrollBiz.getActivity(), fragments);
        iBlessingScrollBiz.getViewPager().setAdapter(adapter);
        // The page-change callback is registered only after this jump, so the hot button is
        // selected by hand on the next line.
        iBlessingScrollBiz.getViewPager().setCurrentItem(1);
        iBlessingScrollBiz.getHotBtn().setSelected(true);
        iBlessingScrollBiz.getViewPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // With only two pages, any position other than 0 is the video page and selects the
                // hot button.
                if (position == 0) {
                    iBlessingScrollBiz.getFocusBtn().setSelected(true);
                    iBlessingScrollBiz.getHotBtn().setSelected(false);
                } else {
                    iBlessingScrollBiz.getFocusBtn().setSelected(false);
                    iBlessingScrollBiz.getHotBtn().setSelected(true);
                }
            }
        });
    }

}
