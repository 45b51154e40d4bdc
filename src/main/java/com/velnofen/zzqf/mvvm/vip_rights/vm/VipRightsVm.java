/*
 * Sets up the rights centre's two pages: it adds one tab per title, builds the senior-partner and
 * partner fragments in that order, and gives them to a pager adapter. It then links the tab strip
 * to the pager so that selecting a tab and swiping stay in step.
 */
package com.velnofen.zzqf.mvvm.vip_rights.vm;

import androidx.fragment.app.Fragment;

import com.velnofen.zzqf.mvvm.vip_rights.adapter.VipRightsPaperAdapter;
import com.velnofen.zzqf.mvvm.vip_rights.biz.IVipRightsBiz;
import com.velnofen.zzqf.mvvm.vip_rights.fragments.partner.view.PartnerFragment;
import com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.view.SeniorPartnerFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class VipRightsVm {

    /**
     * 标题
     */
    private String[] titles = new String[]{"高级合伙人","合伙人"};

    private IVipRightsBiz iVipRightsBiz;
    private List<Fragment> fragmentList;
    private VipRightsPaperAdapter pagerAdapter;

    public VipRightsVm(IVipRightsBiz iVipRightsBiz) {
        this.iVipRightsBiz = iVipRightsBiz;
    }

    public void init() {

        for (String title : titles) {
            iVipRightsBiz.getTabLayout().addTab(iVipRightsBiz.getTabLayout().newTab().setText(title));
        }

        // A fresh list on each init, so calling init again builds new fragments and a new adapter
        // instead of appending to the old ones.
        fragmentList = new ArrayList<>();

        SeniorPartnerFragment seniorPartnerFragment = new SeniorPartnerFragment();
        fragmentList.add(seniorPartnerFragment);

        PartnerFragment partnerFragment = new PartnerFragment();
        fragmentList.add(partnerFragment);

        pagerAdapter = new VipRightsPaperAdapter(iVipRightsBiz.getFa(),fragmentList);
        iVipRightsBiz.getViewPager2().setAdapter(pagerAdapter);

        // Tab text is looked up by pager position, so titles needs an entry for every fragment in
        // the adapter.
        new TabLayoutMediator(iVipRightsBiz.getTabLayout(), iVipRightsBiz.getViewPager2(), (tab, position) -> tab.setText(titles[position])).attach();
    }
}
