/*
 * Shows the novice guide screen, setting its title and supplying its layout to the base activity.
 */
package com.velnofen.zzqf.mvvm.novice.view;

import android.os.Bundle;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;

/**
 * @desc 新手页
 */
public class NoviceActivity extends MyBaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("新人上手");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_novice;
    }

}
