/*
 * Hosts the login and registration flow. It hands the fragment container to AuthVm, which places
 * the first panel and stacks later fragments through show and exit. It also routes QQ login
 * results back to the Tencent SDK.
 */
package com.velnofen.zzqf.mvvm.auth.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.auth.biz.IAuthBiz;
import com.velnofen.zzqf.mvvm.auth.vm.AuthVm;
import com.velnofen.zzqf.sdk.qq.QQHelper;
import com.tencent.tauth.Tencent;

public class AuthActivity extends MyBaseActivity implements IAuthBiz {

    private AuthVm vm;


    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        // The vm must exist before init, because init asks this activity for its FragmentManager
        // through getFm.
        vm = new AuthVm(this);
        vm.init();
    }

    public void show(Fragment fragment) {
        vm.show(fragment);
    }

    public void exit(Fragment fragment) {
        vm.exit(fragment);
    }

    @Override
    public FragmentManager getFm() {
        // AuthVm runs every fragment transaction on this support FragmentManager.
        return getSupportFragmentManager();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... objects) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the QQ login listener first. Only request code 10100 with result
        // code 11101 also goes through Tencent.handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, QQHelper.getInstance().getLoginListener());
        if(requestCode == 10100){
            if(resultCode == 11101){
                Tencent.handleResultData(data, QQHelper.getInstance().getLoginListener());
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
