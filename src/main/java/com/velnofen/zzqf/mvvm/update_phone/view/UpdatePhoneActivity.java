/*
 * Hosts the change-phone screen. It holds three widgets by id and builds an UpdatePhoneVm with
 * itself as the IUpdatePhoneBiz in initView. It clears the field itself on the clear-icon tap and
 * hands the verify-code tap to the VM. Loading calls map to the base class dialog methods.
 */
package com.velnofen.zzqf.mvvm.update_phone.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.update_phone.biz.IUpdatePhoneBiz;
import com.velnofen.zzqf.mvvm.update_phone.vm.UpdatePhoneVm;

public class UpdatePhoneActivity extends MyBaseActivity implements IUpdatePhoneBiz {

    private UpdatePhoneVm vm;

    @BindView(R.id.phoneEt)
    EditText phoneEt;

    @BindView(R.id.clearIv)
    ImageView clearIv;

    @BindView(R.id.getVerifyCodeBtn)
    Button getVerifyCodeBtn;

    @OnClick({R.id.clearIv, R.id.getVerifyCodeBtn})
    public void onClick(View v) {
        // One handler serves both clickable views, so it branches on the clicked id, and any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.clearIv:
                // Emptying the field fires the VM's text watcher, which then hides this icon and
                // re-evaluates the verify button.
                phoneEt.setText("");
                break;
            case R.id.getVerifyCodeBtn:
                vm.getVerifyCode();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("更换手机");
        // Passing this gives the VM the widgets and the loading hooks through IUpdatePhoneBiz, and
        // init then attaches its text watcher.
        vm = new UpdatePhoneVm(this);
        vm.init();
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public EditText getPhoneEt() {
        return phoneEt;
    }

    @Override
    public ImageView getClearIv() {
        return clearIv;
    }

    @Override
    public Button getVerifyCodeBtn() {
        return getVerifyCodeBtn;
    }

    @Override
    public String getToken() {
        return "";
    }
}
