/*
 * Settings screen that shows the signed-in phone number masked on each resume and routes taps to
 * change-phone, change-password or logout. Logout asks for confirmation first. It then clears the
 * operator and every SharedPreferences entry, writes the agreement flag back, closes the tracked
 * activities, re-initialises the Retrofit client from the base URL alone and opens the auth
 * screen.
 */
package com.velnofen.zzqf.mvvm.setting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.ActivityStack;
import com.velnofen.plib.utils.AlertUtils;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.update_password.view.UpdatePasswordActivity;
import com.velnofen.zzqf.mvvm.update_phone.view.UpdatePhoneActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.StrUtils;

public class SettingActivity extends MyBaseActivity {


    /**
     * Filled by SettingActivity_ViewBinding with a lookup that throws if the layout has no
     * phoneTv.
     */
    @BindView(R.id.phoneTv)
    TextView phoneTv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("设置");
    }


    /**
     * The binding class hooks these three ids with debounced listeners that all call this one
     * method.
     */
    @OnClick({R.id.updatePhoneTv, R.id.updatePasswordTv, R.id.logoutBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logoutBtn:
                //退出登录
                AlertUtils.showAlert(this, "系统提示", "是否退出当前登录账号？", (dialog, which) -> {
                    ToastUtils.showShort("注销成功");
                    //清理用户信息  退出到登录界面
                    OperatorHelper.getInstance().clearOperator();
                    // clear() also wipes the agreement flag, so the next line stores 1 again.
                    // Without it, AgreementPopup's dismiss check would read a value other than 1
                    // and finish the host activity.
                    SPUtils.getInstance().clear();
                    //保留已同意隐私协议的状态
                    SPUtils.getInstance().put(EnumType.SP_TAG_KEY_AGREEMENT, 1);
                    // Activities are closed before AuthActivity is launched, so the auth screen is
                    // not closed along with them.
                    ActivityStack.getInstance().clearAllActivity();
                    //初始化HttpConfig
                    HttpConfig httpConfig = new HttpConfig.Builder().setBaseUrl(Constant.BASE_URL).build();
                    RetrofitClient.getInstance().init(httpConfig);
                    PRouter.getInstance().navigation(this, AuthActivity.class);

                });
                break;
            case R.id.updatePasswordTv:
                //修改密码
                PRouter.getInstance().navigation(this, UpdatePasswordActivity.class);
                break;
            case R.id.updatePhoneTv:
                //修改手机号
                PRouter.getInstance().navigation(this, UpdatePhoneActivity.class);
                break;
            default:
                break;
        }
    }

    //展示当前登录账号的手机号，中间四位隐藏
    @Override
    protected void onResume() {
        super.onResume();
        String phone = OperatorHelper.getInstance().getOperator().getPhone();
        // Only an 11-character value is masked. For example, "12345678901" gives "123" from
        // substring(0, 3) and "8901" from substring(7, 11), which shows as "123 **** 8901". Empty,
        // null-like or other-length values show "-".
        if (!StrUtils.isEmpty(phone) && phone.length() == 11) {
            phoneTv.setText(phone.substring(0, 3) + " **** " + phone.substring(7, 11));
        } else {
            phoneTv.setText("-");
        }

    }
}
