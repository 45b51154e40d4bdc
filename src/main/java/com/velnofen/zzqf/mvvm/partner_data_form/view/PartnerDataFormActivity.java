/*
 * Collects a name, phone and email for a member upgrade form and hands the request to
 * PartnerDataFormVm, which reads the values back through the IPartnerDataFormBiz getters. The
 * member type comes from the router's int extra in initView, before the view model is created. A
 * submit click checks the fields in order and stops at the first failure with a toast, so only
 * input that passes all three checks reaches vm.requestUpgrade().
 */
package com.velnofen.zzqf.mvvm.partner_data_form.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.partner_data_form.biz.IPartnerDataFormBiz;
import com.velnofen.zzqf.mvvm.partner_data_form.vm.PartnerDataFormVm;
import com.velnofen.zzqf.utils.StrUtils;

public class PartnerDataFormActivity extends MyBaseActivity implements IPartnerDataFormBiz {

    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.emailEt)
    EditText emailEt;

    private int memberType;

    private PartnerDataFormVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_partner_data_form;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("资料填写");

        memberType = PRouter.getInt("memberType");

        vm = new PartnerDataFormVm(this);
    }

    @OnClick(R.id.submitBtn)
    public void onClick(View v) {
        // An empty name fails, but a name of only spaces passes, as the text is not trimmed.
        if (getName().length() == 0) {
            ToastUtils.showShort("请填写姓名");
            return;
        }

        if (!StrUtils.isPhone(getPhone())) {
            ToastUtils.showShort("手机号有误");
            return;
        }

        if (!StrUtils.isEmail(getEmail())) {
            ToastUtils.showShort("邮箱格式不正确");
            return;
        }

        vm.requestUpgrade();
    }

    @Override
    public String getName() {
        return nameEt.getText().toString();
    }

    @Override
    public String getPhone() {
        return phoneEt.getText().toString();
    }

    @Override
    public String getEmail() {
        return emailEt.getText().toString();
    }

    @Override
    public int getMemberType() {
        return memberType;
    }

    @Override
    public void showLoading() {
        // Loading calls map onto the base activity's dialog, which the view model shows before its
        // request.
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public Activity getActivity() {
        // Lets the view model start the next screen and finish this one.
        return this;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... args) {

    }
}
