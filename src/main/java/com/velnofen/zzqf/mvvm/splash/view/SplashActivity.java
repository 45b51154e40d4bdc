/*
 * Splash screen that decides where the app goes next. When the stored agreement flag is 1,
 * initView calls doLoad straight away; otherwise it waits one second, shows AgreementPopup and
 * calls doLoad from the popup's success callback. doLoad starts a profile refresh if a token is
 * stored, then schedules runnable on the shared handler after 2.5 seconds. runnable opens
 * MainActivity or AuthActivity depending on loginSuccess, then finishes. finish clears the handler
 * so no pending step runs after the screen has gone.
 */
package com.velnofen.zzqf.mvvm.splash.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.SPUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.common.callback.CommonCallback;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.splash.popup.AgreementPopup;
import com.velnofen.zzqf.operator.OperatorHelper;

/**
 * 闪屏页
 */
public class SplashActivity extends MyBaseActivity implements IMyBaseBiz {

    /**
     * Created on the first delayed show and reused if it already exists.
     */
    private AgreementPopup agreementPopup;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... o) {

    }

    /**
     * Set only by the refresh callback in doLoad; runnable reads it when it fires, so a refresh
     * that completes after the 2.5 second delay still routes to AuthActivity.
     */
    private boolean loginSuccess = false;
    Handler handler = new Handler();
    Runnable runnable = () -> {
        PRouter.getInstance().navigation(SplashActivity.this, loginSuccess ? MainActivity.class : AuthActivity.class);
        finish();
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        //隐藏title
        hideTitleBar();
        //透明状态栏
        setStatusBarTransparent(true);

        if (SPUtils.getInstance().getInt(EnumType.SP_TAG_KEY_AGREEMENT) == 1) {
            doLoad();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    agreementPopup = agreementPopup == null ? new AgreementPopup(SplashActivity.this) : agreementPopup;
                    agreementPopup.showPopupWindow(new CommonCallback() {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            doLoad();
                        }
                    });
                }
            }, 1000);
        }
    }

    private void doLoad() {
        if (!SPUtils.getInstance().getString("token").equals("")) {
            OperatorHelper.getInstance().refreshInfo(this, () -> loginSuccess = true);
        }
        //延时2.5s
        handler.postDelayed(runnable, 2500);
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
    public void finish() {
        // Drops both the pending agreement delay and the navigation runnable, so leaving early
        // neither shows the popup nor opens another screen.
        handler.removeCallbacksAndMessages(null);
        super.finish();
    }

}
