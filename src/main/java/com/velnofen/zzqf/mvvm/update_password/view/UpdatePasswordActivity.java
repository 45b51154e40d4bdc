/*
 * Screen for changing the password. initView creates UpdatePasswordVm with this activity as its
 * IUpdatePasswordBiz and runs its init, after which the vm reaches the views only through the
 * getters here. Clicks on the icons and the button arrive in onClick, which clears a field itself
 * and hands visibility toggles and submission to the vm.
 */
package com.velnofen.zzqf.mvvm.update_password.view;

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
import com.velnofen.zzqf.mvvm.update_password.biz.IUpdatePasswordBiz;
import com.velnofen.zzqf.mvvm.update_password.vm.UpdatePasswordVm;

public class UpdatePasswordActivity extends MyBaseActivity implements IUpdatePasswordBiz {

    @BindView(R.id.oldPasswordEt)
    EditText oldPasswordEt;
    @BindView(R.id.oldPasswordClearIv)
    ImageView oldPasswordClearIv;
    @BindView(R.id.oldPasswordShowIv)
    ImageView oldPasswordShowIv;
    @BindView(R.id.newPasswordEt)
    EditText newPasswordEt;
    @BindView(R.id.newPasswordClearIv)
    ImageView newPasswordClearIv;
    @BindView(R.id.newPasswordShowIv)
    ImageView newPasswordShowIv;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    /**
     * Null until initView runs; every onClick branch except the two clear icons calls it.
     */
    private UpdatePasswordVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_password;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... o) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("修改密码");

        vm = new UpdatePasswordVm(this);
        vm.init();
    }

    /**
     * Clear icons empty their own field directly; show icons pass 1 for the old password field and
     * 2 for the new one to passwordEtIsVisible; confirm triggers requestModifyPassword. Any other
     * id falls through the switch with no effect.
     */
    @OnClick({R.id.oldPasswordClearIv, R.id.oldPasswordShowIv, R.id.newPasswordClearIv, R.id.newPasswordShowIv, R.id.confirmBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oldPasswordClearIv:
                oldPasswordEt.setText("");
                break;
            case R.id.oldPasswordShowIv:
                vm.passwordEtIsVisible(1);
                break;
            case R.id.newPasswordClearIv:
                newPasswordEt.setText("");
                break;
            case R.id.newPasswordShowIv:
                vm.passwordEtIsVisible(2);
                break;
            case R.id.confirmBtn:
                vm.requestModifyPassword();
                break;
        }
    }

    /**
     * These getters return the bound fields, which become null once the binding is cleared.
     */
    @Override
    public EditText getOldPasswordEt() {
        return oldPasswordEt;
    }

    @Override
    public ImageView getOldPasswordClearIv() {
        return oldPasswordClearIv;
    }

    @Override
    public ImageView getOldPasswordShowIv() {
        return oldPasswordShowIv;
    }

    @Override
    public EditText getNewPasswordEt() {
        return newPasswordEt;
    }

    @Override
    public ImageView getNewPasswordClearIv() {
        return newPasswordClearIv;
    }

    @Override
    public ImageView getNewPasswordShowIv() {
        return newPasswordShowIv;
    }

    @Override
    public Button getConfirmBtn() {
        return confirmBtn;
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

}
