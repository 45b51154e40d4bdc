/*
 * Drives the change-password screen through IUpdatePasswordBiz. init attaches watchers to the old
 * and new password fields. Each watcher shows that field's clear icon while it has text and
 * re-checks whether the confirm button may be enabled. passwordEtIsVisible flips one field between
 * masked and plain text, and two booleans hold that display state. requestModifyPassword posts the
 * operator id with MD5 hashes of both passwords and closes the screen on a success response.
 */
package com.velnofen.zzqf.mvvm.update_password.vm;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.update_password.biz.IUpdatePasswordBiz;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.MD5;
import com.velnofen.zzqf.utils.StrUtils;

public class UpdatePasswordVm {
    private IUpdatePasswordBiz iUpdatePasswordBiz;
    /**
     * Display state for each field, both starting false, so the first toggle of a field switches
     * it to plain text.
     */
    private boolean oldPasswordDisplay = false;
    private boolean newPasswordDisplay = false;

    public UpdatePasswordVm(IUpdatePasswordBiz iUpdatePasswordBiz) {
        this.iUpdatePasswordBiz = iUpdatePasswordBiz;
    }

    /**
     * Reads the widgets from the biz right away, so it needs them to exist, and each call adds
     * another watcher to both fields.
     */
    public void init() {
        iUpdatePasswordBiz.getOldPasswordEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while this field is non-empty. Length 0 gives
                // GONE, so the icon also takes no layout space.
                iUpdatePasswordBiz.getOldPasswordClearIv().setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Re-checked after every edit because the button depends on both fields, not only
                // the one that changed.
                confirmBtnEnable();
            }
        });
        iUpdatePasswordBiz.getNewPasswordEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                iUpdatePasswordBiz.getNewPasswordClearIv().setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                confirmBtnEnable();
            }
        });
    }

    private void confirmBtnEnable() {
        // Enabled only when the old password has at least one character and the new one passes
        // StrUtils.validatePassword. The old password gets no format check.
        iUpdatePasswordBiz.getConfirmBtn().setEnabled(iUpdatePasswordBiz.getOldPasswordEt().getText().length() > 0 && StrUtils.validatePassword(
                        iUpdatePasswordBiz.getNewPasswordEt().getText().toString()));
    }

    // flag 1 toggles the old password field, any other value the new one
    public void passwordEtIsVisible(int flag) {
        if (flag == 1) {
            oldPasswordDisplay = !oldPasswordDisplay;
            // HideReturnsTransformationMethod shows the text as typed, and
            // PasswordTransformationMethod masks it.
            iUpdatePasswordBiz.getOldPasswordEt().setTransformationMethod(oldPasswordDisplay ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            iUpdatePasswordBiz.getOldPasswordShowIv().setImageResource(oldPasswordDisplay ? R.drawable.ic_password_visible_gray : R.drawable.ic_password_invisible_gray);
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the current text.
            iUpdatePasswordBiz.getOldPasswordEt().setSelection(iUpdatePasswordBiz.getOldPasswordEt().getText().length());
        } else {
            newPasswordDisplay = !newPasswordDisplay;
            iUpdatePasswordBiz.getNewPasswordEt().setTransformationMethod(newPasswordDisplay ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            iUpdatePasswordBiz.getNewPasswordShowIv().setImageResource(newPasswordDisplay ? R.drawable.ic_password_visible_gray : R.drawable.ic_password_invisible_gray);
            iUpdatePasswordBiz.getNewPasswordEt().setSelection(iUpdatePasswordBiz.getNewPasswordEt().getText().length());
        }
    }

    public void requestModifyPassword() {
        iUpdatePasswordBiz.showLoading();
        // Both passwords go out as MD5 hashes of the raw field text rather than as typed, together
        // with the current operator's id.
        RetrofitClient.getInstance().post(Constant.MODIFY_PASSWORD)
                .upJson(ParamHelper.getInstance().add("id", OperatorHelper.getInstance().getOperator().getId())
                .add("oldPassword", MD5.getMD5(iUpdatePasswordBiz.getOldPasswordEt().getText().toString()))
                .add("newPassword", MD5.getMD5(iUpdatePasswordBiz.getNewPasswordEt().getText().toString()))
                .get()).execute(new StringCallback(iUpdatePasswordBiz) {
            @Override
            public void onStringRes(String result) {
                // Only the success path is handled here. A short toast confirms the change and the
                // activity is finished.
                ToastUtils.showShort("修改成功");
                iUpdatePasswordBiz.getActivity().finish();
            }
        });
    }
}
