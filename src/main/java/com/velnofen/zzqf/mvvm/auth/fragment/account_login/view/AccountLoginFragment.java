/*
 * Drives an account login form. Two text watchers enable the login image only while the trimmed
 * phone has 11 characters and the password is non-empty. One click handler closes the screen,
 * opens password reset, toggles password visibility or starts a login. A login first checks the
 * input through StrUtils, then builds an AccountLoginVm and calls login. Navigation and loading
 * calls are cast to AuthActivity, so the fragment must be hosted by that activity.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.account_login.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.fragment.account_login.biz.IAccountLoginBiz;
import com.velnofen.zzqf.mvvm.auth.fragment.account_login.vm.AccountLoginVm;
import com.velnofen.zzqf.mvvm.auth.fragment.reset_password.view.ResetPasswordFragment;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.utils.StrUtils;

/**
 * 账号登录
 */
public class AccountLoginFragment extends BaseFragment implements IAccountLoginBiz {


    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.passwordDisplayIv)
    ImageView passwordDisplayIv;
    @BindView(R.id.loginIv)
    ImageView loginIv;

    /**
     * false means the password is masked. Each tap on passwordDisplayIv flips it.
     */
    private boolean passwordDisplay = false;

    @Override
    public void initBindInject(Object object, View view) {
        ButterKnife.bind(object, view);
    }

    @Override
    public void init(Bundle bundle) {
        // The button starts disabled until a watcher sees valid input.
        loginIv.setEnabled(false);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With an 11-character phone and a one-character password, the button is enabled.
                // A 10-character phone disables it whatever the password.
                loginIv.setEnabled(getPhone().length() == 11 && getPassword().length() > 0);
                // The image swaps along with the enabled state so the two always match.
                loginIv.setImageResource(getPhone().length() == 11 && getPassword().length() > 0 ? R.drawable.img_btn_login_enable : R.drawable.img_btn_login_disable);
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This repeats the phone watcher's rule, so editing either field re-checks both.
                loginIv.setEnabled(getPhone().length() == 11 && getPassword().length() > 0);
                loginIv.setImageResource(getPhone().length() == 11 && getPassword().length() > 0 ? R.drawable.img_btn_login_enable : R.drawable.img_btn_login_disable);
            }
        });
    }

    @OnClick({R.id.escIv, R.id.resetPasswordTv,R.id.passwordDisplayIv, R.id.loginIv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.escIv:
                ((AuthActivity) getActivity()).exit(this);
                break;
            case R.id.resetPasswordTv:
                ((AuthActivity) getActivity()).show(new ResetPasswordFragment());
                break;
            case R.id.passwordDisplayIv:
                // true switches to HideReturnsTransformationMethod, which shows plain text. false
                // switches back to PasswordTransformationMethod, which masks it.
                passwordDisplay = !passwordDisplay;
                passwordEt.setTransformationMethod(passwordDisplay ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                passwordDisplayIv.setImageResource(passwordDisplay ? R.drawable.ic_password_visible : R.drawable.ic_password_disable);
                // Moves the cursor to the length of the trimmed password after the display
                // changes.
                passwordEt.setSelection(getPassword().length());
                break;
            case R.id.loginIv:
                // The phone format is checked before the password. Either failure shows a toast
                // and returns before any view model is made.
                if(!StrUtils.isPhone(getPhone())){
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if(StrUtils.isEmpty(getPassword())){
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                // The view model is created on the first valid tap and reused for later taps.
                vm = null == vm ? new AccountLoginVm(this) : vm;
                vm.login();
                break;
        }
    }


    /**
     * Stays null until a login passes validation.
     */
    private AccountLoginVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_login;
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
        ((AuthActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((AuthActivity) getActivity()).closeLoading();
    }

    @Override
    public String getPhone() {
        // Trimmed, so leading or trailing spaces don't count toward the 11 characters.
        return phoneEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEt.getText().toString().trim();
    }
}
