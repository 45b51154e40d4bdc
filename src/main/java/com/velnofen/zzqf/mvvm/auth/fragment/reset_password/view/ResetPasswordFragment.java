/*
 * Collects a phone number, a verification code and a new password in three EditTexts, and hands
 * the actions to ResetPasswordVm, which receives this fragment as its IResetPasswordBiz. A single
 * TextWatcher shared by all three fields enables loginIv, and switches its image, only while the
 * input has the required lengths. The verify-code and reset requests go through the view model,
 * and the password field can be toggled between hidden and visible. Loading calls and exit are
 * delegated to the hosting AuthActivity.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.reset_password.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.mvvm.auth.fragment.reset_password.biz.IResetPasswordBiz;
import com.velnofen.zzqf.mvvm.auth.fragment.reset_password.vm.ResetPasswordVm;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.utils.StrUtils;

public class ResetPasswordFragment extends BaseFragment implements IResetPasswordBiz {

    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.verifyEt)
    EditText verifyEt;
    @BindView(R.id.verifyTv)
    TextView verifyTv;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.passwordDisplayIv)
    ImageView passwordDisplayIv;
    @BindView(R.id.loginIv)
    ImageView loginIv;

    /**
     * Created in init with this fragment, so it exists only after the views are bound.
     */
    private ResetPasswordVm vm;

    /**
     * Starts false; each tap on passwordDisplayIv flips it, so the first tap makes the password
     * visible.
     */
    private boolean passwordDisplay = false;//代表输入的密码可见

    @Override
    public void init(Bundle savedInstanceState) {
        vm = new ResetPasswordVm(this);
        // Disabled up front because no text change has run yet to check the fields.
        loginIv.setEnabled(false);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lengths come from the trimmed getters. Phone "13800000000" (11), code
                // "123456" (6) and password "a" (1) enable the button, while a 10-digit phone or a
                // 5-digit code keeps it disabled.
                loginIv.setEnabled(getPhone().length() == 11 && getVerifyCode().length() == 6 && getPassword().length() > 0);
                // Repeats the same test to pick the enabled or disabled image, so the picture
                // matches the enabled state.
                loginIv.setImageResource(getPhone().length() == 11 && getVerifyCode().length() == 6 && getPassword().length() > 0 ?
                        R.drawable.img_btn_login_enable : R.drawable.img_btn_login_disable);
            }
        };

        // The same watcher is on every field, so an edit to any of them re-checks all three.
        phoneEt.addTextChangedListener(textWatcher);
        verifyEt.addTextChangedListener(textWatcher);
        passwordEt.addTextChangedListener(textWatcher);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void initBindInject(Object o, View view) {
        ButterKnife.bind(o, view);
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public String getPhone() {
        // Trimmed, so leading or trailing spaces do not count toward the 11-character check.
        return phoneEt.getText().toString().trim();
    }

    @Override
    public TextView getVerifyTv() {
        return verifyTv;
    }

    @Override
    public String getVerifyCode() {
        return verifyEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEt.getText().toString().trim();
    }

    /**
     * 退出该Fragment
     */
    @Override
    public void exitFragment() {
        ((AuthActivity) getActivity()).exit(this);
    }

    @Override
    public void showLoading() {
        ((AuthActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((AuthActivity) getActivity()).closeLoading();
    }


    @OnClick({R.id.loginIv, R.id.escIv, R.id.passwordDisplayIv, R.id.verifyTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verifyTv://验证码
                // The phone is checked here before a code is requested. An invalid number shows a
                // toast and returns without calling the view model.
                if (!StrUtils.isPhone(getPhone())) {
                    MyToastUtils.showText("手机号不合法");
                    return;
                }
                vm.getVerifyCode();
                break;
            case R.id.loginIv://重置密码
                // There is no input check here; touches on loginIv only reach this case while the
                // watcher has it enabled.
                vm.resetPassword();
                break;

            case R.id.escIv://退出
                exitFragment();
                break;
            case R.id.passwordDisplayIv://是否显示密码
                passwordDisplay = !passwordDisplay;
                passwordEt.setTransformationMethod(passwordDisplay ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                passwordDisplayIv.setImageResource(passwordDisplay ? R.drawable.ic_password_visible : R.drawable.ic_password_disable);
                // Places the cursor at the trimmed password's length, which is the end of the text
                // when it has no trailing spaces.
                passwordEt.setSelection(getPassword().length());
                break;
        }
    }
}
