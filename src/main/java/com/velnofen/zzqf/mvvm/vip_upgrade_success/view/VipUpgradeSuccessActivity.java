/*
 * Completion screen with no title and no back icon, only a coloured text action at the top. That
 * action is wired through this activity as the title-bar listener, and its click closes the
 * screen.
 */
package com.velnofen.zzqf.mvvm.vip_upgrade_success.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.velnofen.plib.base.BaseActivity;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;

public class VipUpgradeSuccessActivity extends MyBaseActivity implements BaseActivity.OnTitleBarListener {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_vip_upgrade_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitle();
        hideEsc();
        setMoreTv("完成");
        setMoreTvTextColor(Color.parseColor("#FF5300"));

        showMoreTv(this);
    }

    @Override
    public void clickMore(View view) {
        finish();
    }
}
