/*
 * Shows the login choices and routes each tap in click to one of three outcomes: a third-party
 * login helper, reached only if the matching app is installed; another fragment shown through the
 * hosting AuthActivity; or WebViewActivity opened with a title and url. Between onStart and onStop
 * the fragment is registered through EventManager. A main-thread message with code 1 passes its
 * content to WXHelper.login together with this fragment. Loading calls and fragment switches cast
 * getActivity() to AuthActivity, so the fragment only works when hosted there.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.panel.view;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.velnofen.plib.base.BaseFragment;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.auth.fragment.account_login.view.AccountLoginFragment;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.view.BindPhonePreFragment;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;
import com.velnofen.zzqf.sdk.ali.pay.AlipayHelper;
import com.velnofen.zzqf.sdk.qq.QQHelper;
import com.velnofen.zzqf.wxapi.WXHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthPanelFragment extends BaseFragment implements IMyBaseBiz {
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_auth_panel;
    }

    @Override
    public void initBindInject(Object o, View view) {
        ButterKnife.bind(o, view);
    }

    /**
     * Returns null, so this panel supplies no token through IMyBaseBiz.
     */
    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... objects) {

    }

    /**
     * Each id listed here gets its listener from the generated binding. An id added to the switch
     * but not listed here never reaches click.
     */
    @OnClick({R.id.layoutWxLogin, R.id.alipayLoginIv, R.id.taobaoLoginIv, R.id.qqLoginIv, R.id.accountLoginIv, R.id.userAgreementTv, R.id.privacyPolicyTv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.layoutWxLogin:
                //微信登录
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    WXHelper.getInstance().sendToWxAuthLogin();
                } else {
                    MyToastUtils.showText("未安装微信");
                }
                break;
            case R.id.alipayLoginIv:
                //支付宝登录
                if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                    AlipayHelper.getInstance().login(this);
                } else {
                    MyToastUtils.showText("未安装支付宝");
                }
                break;
            case R.id.taobaoLoginIv:
                //淘宝登录
                BindPhonePreFragment fragment = new BindPhonePreFragment();
                fragment.setArguments(new Bundle());
                ((AuthActivity) getActivity()).show(fragment);
                break;
            case R.id.qqLoginIv:
                //QQ登录
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    QQHelper.getInstance().loginToQQ(this);
                } else {
                    MyToastUtils.showText("未安装QQ");
                }
                break;
            case R.id.accountLoginIv:
                //账号登录
                ((AuthActivity) getActivity()).show(new AccountLoginFragment());
                break;
            case R.id.userAgreementTv:
                // Passes the page title and an EnumType url under the keys "title" and "url"
                // before navigating to WebViewActivity.
                PRouter.getInstance().withString("title", "用户协议")
                        .withString("url", EnumType.AGREEMENT_USER).navigation(mContext, WebViewActivity.class);
                break;
            case R.id.privacyPolicyTv:
                PRouter.getInstance().withString("title", "隐私政策")
                        .withString("url", EnumType.PRIVACY_POLICY).navigation(mContext, WebViewActivity.class);
                break;
        }
    }

    @Override
    public void showLoading() {
        ((AuthActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((AuthActivity) getActivity()).closeLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so each start registers the fragment once and each
        // stop removes it.
        EventManager.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventManager.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Only code 1 is acted on; any other code is ignored here.
        if (msg.getCode() == 1) {
            WXHelper.getInstance().login(this, msg.getContent());
        }
    }
}
