/*
 * Hosts the senior partner rights page. It binds four views from its layout, passes itself to a
 * SeniorPartnerVm as the view contract, and opens the partner data form when the upgrade button is
 * tapped. The view model reaches the views only through the getters, while loading indicators are
 * passed on to the host activity.
 */
package com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.partner_data_form.view.PartnerDataFormActivity;
import com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.biz.ISeniorPartnerBiz;
import com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.vm.SeniorPartnerVm;
import com.velnofen.zzqf.mvvm.vip_rights.view.VipRightsActivity;

public class SeniorPartnerFragment extends BaseFragment implements ISeniorPartnerBiz {

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.contentWebView)
    WebView contentWebView;
    @BindView(R.id.upgradeBtn)
    Button upgradeBtn;

    /**
     * Created anew each time init runs, and given this fragment as its view contract.
     */
    private SeniorPartnerVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_senior_partner;
    }

    @Override
    public void initBindInject(Object target, View rootView) {
        ButterKnife.bind(target, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The getters return the bound fields, so binding must be finished before the view model
        // uses them.
        vm = new SeniorPartnerVm(this);
        vm.init();

    }

    @OnClick(R.id.upgradeBtn)
    public void onClick(View view) {
        // Sends member type 5 to the form, where the partner page sends 4.
        PRouter.getInstance().withInt("memberType", 5)
                .navigation(mContext, PartnerDataFormActivity.class);
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... args) {

    }

    @Override
    public GridView getGridView() {
        return gridView;
    }

    @Override
    public TextView getDescTv() {
        return descTv;
    }

    @Override
    public WebView getContentWebView() {
        return contentWebView;
    }

    @Override
    public Button getUpgradeBtn() {
        return upgradeBtn;
    }

    /**
     * Casts the host to VipRightsActivity, so the fragment works only inside that activity. A
     * detached fragment has no activity, and the call fails there.
     */
    @Override
    public void showLoading() {
        ((VipRightsActivity)getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((VipRightsActivity)getActivity()).closeLoading();
    }
}
