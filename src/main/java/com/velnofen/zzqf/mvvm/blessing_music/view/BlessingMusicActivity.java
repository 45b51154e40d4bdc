/*
 * Hosts the blessing-music start screen as a full-screen activity without a title bar, passing
 * itself to BlessingMusicVm as the IBlessingMusicBiz view and then asking that view model to load
 * data. The view model reaches the recycler view, the loading dialog and the activity through the
 * interface methods here. This screen returns null for the refresh layout and the token. Pressing
 * back, or a successful result for request code 100, closes the screen.
 */
package com.velnofen.zzqf.mvvm.blessing_music.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.blessing_music.biz.IBlessingMusicBiz;
import com.velnofen.zzqf.mvvm.blessing_music.vm.BlessingMusicVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <pre>
 *     desc   : 祝福音乐首页
 * </pre>
 */
public class BlessingMusicActivity extends MyBaseActivity implements IBlessingMusicBiz {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BlessingMusicVm vm;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing_music;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        setStatusBarColor(Color.parseColor("#000000"));
        // The view model is created before requestData is called, so it already holds this
        // activity when loading starts.
        vm = new BlessingMusicVm(this);
        vm.requestData();
    }

    @OnClick({R.id.backIv})
    public void onClick(View view) {
        if (view.getId() == R.id.backIv){
            finish();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // There is no refresh layout in this screen's layout, so null is returned; only the list
        // screen supplies one through the same interface.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void toActivity(Object... objs) {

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
    public String getToken() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must match: a cancelled result, or any other request code, leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100){
            finish();
        }
    }
}
