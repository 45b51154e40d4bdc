/*
 * Hosts the partner rights page. It binds four views from its layout, hands itself to a PartnerVm
 * as the view contract, and opens the partner data form when the upgrade button is tapped. The
 * view model fetches the data and writes it into the views through the getters, while loading
 * indicators are passed on to the host activity.
 */
package com.velnofen.zzqf.mvvm.vip_rights.fragments.partner.view;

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
import com.velnofen.zzqf.mvvm.vip_rights.fragments.partner.biz.IPartnerBiz;
import com.velnofen.zzqf.mvvm.vip_rights.fragments.partner.vm.PartnerVm;
import com.velnofen.zzqf.mvvm.vip_rights.view.VipRightsActivity;

public class PartnerFragment extends BaseFragment implements IPartnerBiz {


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
    private PartnerVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_partner;
    }

    @Override
    public void initBindInject(Object target, View rootView) {
        ButterKnife.bind(target, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // PartnerVm reaches the views through the getters, so the views must already be bound when
        // this runs.
        vm = new PartnerVm(this);
        vm.init();
    }

    @OnClick(R.id.upgradeBtn)
    public void onClick(View view) {
        // Sends member type 4 to the form. PartnerVm hides this button once the operator's member
        // type is 4 or more.
        PRouter.getInstance().withInt("memberType", 4)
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
     * Requires the host to be a VipRightsActivity, since any other host makes the cast throw
     * ClassCastException. A detached fragment has no activity, so the call fails there too.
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
