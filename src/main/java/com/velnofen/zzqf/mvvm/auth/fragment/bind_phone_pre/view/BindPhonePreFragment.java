/*
 * Hosts the first phone-binding screen, where the user types a phone number, requests a
 * verification code, enters it and submits. The fragment exposes its inputs and views through
 * IBindPhonePreBiz, so BindPhonePreVm can read them and drive the countdown label. Clicks on the
 * code label and the next button are forwarded to that view model. loginWay, openId and token are
 * read from the fragment arguments. Loading and exit are delegated to the host, which must be an
 * AuthActivity.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.biz.IBindPhonePreBiz;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.vm.BindPhonePreVm;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.utils.StrUtils;

public class BindPhonePreFragment extends BaseFragment implements IBindPhonePreBiz {

    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.verifyEt)
    EditText verifyEt;
    @BindView(R.id.verifyTv)
    TextView verifyTv;
    @BindView(R.id.nextBtn)
    Button nextBtn;

    private BindPhonePreVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bind_phone_pre;
    }

    @Override
    public void initBindInject(Object target, View root) {
        ButterKnife.bind(target, root);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The view model keeps this fragment as its biz, and onDestroy relies on it having been
        // created here.
        vm = new BindPhonePreVm(this);

        //设置手机号和验证码输入框变化
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only for an 11-character phone and a 6-character code,
                // both after trimming. For example, 11 and 5 characters leave it disabled with
                // grey text.
                nextBtn.setEnabled(getPhone().length() == 11 && getVerifyCode().length() == 6);
                nextBtn.setTextColor(getPhone().length() == 11 && getVerifyCode().length() == 6 ? Color.WHITE : Color.parseColor("#B3B3B3"));
            }
        };
        phoneEt.addTextChangedListener(textWatcher);
        verifyEt.addTextChangedListener(textWatcher);
    }


    @OnClick({R.id.verifyTv, R.id.nextBtn, R.id.escIv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verifyTv:
                //判断手机号是否合法
                if (!StrUtils.isPhone(getPhone())) {
                    MyToastUtils.showText("手机号不合法");
                    return;
                }
                vm.getVerifyCode();
                break;
            case R.id.nextBtn:
                vm.bindPhone();
                break;
            case R.id.escIv:
                ((AuthActivity)getActivity()).exit(this);
                break;
        }
    }


    @Override
    public void toActivity(Object... objs) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown runnable so it stops posting updates to the label once the fragment
        // is destroyed.
        vm.onDestroy();
    }




    @Override
    public String getPhone() {
        return phoneEt.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        return verifyEt.getText().toString().trim();
    }

    @Override
    public TextView getVerifyTv() {
        return verifyTv;
    }

    @Override
    public String getLoginWay() {
        // These values come from the arguments bundle set by whoever created the fragment; a
        // missing key yields null.
        return getArguments().getString("loginWay");
    }

    @Override
    public String getOpenId() {
        return getArguments().getString("openId");
    }

    @Override
    public String getToken() {
        return getArguments().getString("token");
    }

    /**
     * Loading indicators are shown and closed by the host activity, not by the fragment.
     */
    @Override
    public void showLoading() {
        ((AuthActivity)getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((AuthActivity)getActivity()).closeLoading();
    }
}
