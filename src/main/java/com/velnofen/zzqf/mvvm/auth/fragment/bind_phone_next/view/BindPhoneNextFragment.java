/*
 * Second step of binding a phone. It collects a password and an invite code, reads phone, login
 * way, openId and token from the fragment arguments, and passes them to BindPhoneNextVm through
 * the IBindPhoneNextBiz methods it implements. Two text watchers keep the finish button enabled
 * only while the password is non-empty and the invite code is exactly six characters. A
 * six-character code also shows the invitor row and asks the vm for the invitor, and any other
 * length clears the vm's parent key. Clicks exit through AuthActivity, start the bind request,
 * show the no-invite-code popup or toggle password visibility.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.biz.IBindPhoneNextBiz;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.popup.NoInviteCodePopup;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.vm.BindPhoneNextVm;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class BindPhoneNextFragment extends BaseFragment implements IBindPhoneNextBiz {

    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.passwordDisplayIv)
    ImageView passwordDisplayIv;
    @BindView(R.id.inviteCodeEt)
    EditText inviteCodeEt;
    @BindView(R.id.layoutInvitor)
    LinearLayout layoutInvitor;
    @BindView(R.id.finishBtn)
    Button finishBtn;
    @BindView(R.id.invitorAvatarIv)
    QMUIRadiusImageView2 invitorAvatarIv;
    @BindView(R.id.invitorNameTv)
    TextView invitorNameTv;

    /**
     * True while the password is shown in plain text. It starts false, matching the masked input,
     * and is flipped after each toggle.
     */
    private boolean passwordDisplay = false;

    private BindPhoneNextVm vm;

    private NoInviteCodePopup noInviteCodePopup;


    @Override
    public void initBindInject(Object fragment, View rootView) {
        ButterKnife.bind(fragment,rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The vm is created here, before the watchers are attached, because the invite-code
        // watcher calls it on text changes.
        vm = new BindPhoneNextVm(this);

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers apply the same rule to trimmed text, so a password made only of
                // spaces keeps the button disabled.
                finishBtn.setEnabled(getPassword().length() > 0 && getInviteCode().length() == 6);
            }
        });

        inviteCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the sixth character shows the invitor row and requests the invitor.
                // Deleting back to five characters hides the row and clears the parent key.
                layoutInvitor.setVisibility(getInviteCode().length() == 6 ? View.VISIBLE : View.GONE);
                finishBtn.setEnabled(getPassword().length() > 0 && getInviteCode().length() == 6);
                if(getInviteCode().length() == 6){
                    vm.requestInvitor();
                }else{
                    vm.clearParentKey();
                }
            }
        });

    }

    @OnClick({R.id.escIv,R.id.finishBtn,R.id.passwordDisplayIv,R.id.noInviteCodeTv})
    public void click(View view){
        switch (view.getId()){
            case R.id.escIv:
                ((AuthActivity)getActivity()).exit(this);
                break;
            case R.id.finishBtn:
                vm.requestBind();
                break;
            case R.id.noInviteCodeTv:
                // The popup is created on the first click and reused on later clicks.
                if(noInviteCodePopup == null){
                    noInviteCodePopup = new NoInviteCodePopup(mContext);
                }
                noInviteCodePopup.showPopupWindow();
                break;
            case R.id.passwordDisplayIv:
                // The flag's current value picks the result: when the password is shown it is
                // masked again, and otherwise it is revealed. The icon changes to match.
                passwordEt.setTransformationMethod(passwordDisplay ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                passwordDisplayIv.setImageResource(passwordDisplay ? R.drawable.ic_password_disable : R.drawable.ic_password_visible);
                // Changing the transformation method moves the cursor, so it is placed back at the
                // end of the text.
                passwordEt.setSelection(getPassword().length());
                // The flag is flipped last so that the lines above read the state from before the
                // toggle.
                passwordDisplay = !passwordDisplay;
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bind_phone_next;
    }

    @Override
    public void toActivity(Object... param) {

    }

    @Override
    public String getPassword() {
        return passwordEt.getText().toString().trim();
    }

    @Override
    public String getInviteCode() {
        return inviteCodeEt.getText().toString().trim();
    }

    @Override
    public String getOpenId() {
        // The arguments must carry these keys. getArguments() returns null if no bundle was
        // supplied, and these getters would then throw.
        return getArguments().getString("openId");
    }

    @Override
    public String getLoginWay() {
        return getArguments().getString("loginWay");
    }

    @Override
    public String getPhone() {
        return getArguments().getString("phone");
    }

    @Override
    public LinearLayout getLayoutInvitor() {
        return layoutInvitor;
    }

    @Override
    public QMUIRadiusImageView2 getInvitorAvatarIv() {
        return invitorAvatarIv;
    }

    @Override
    public TextView getInvitorNameTv() {
        return invitorNameTv;
    }

    @Override
    public String getToken() {
        return getArguments().getString("token");
    }

    @Override
    public void showLoading() {
        ((AuthActivity)getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((AuthActivity)getActivity()).closeLoading();
    }
}
