/*
 * Shows the track list for one music sheet. On start it styles a black title bar with a
 * router-supplied title, builds BlessingMusicListVm with itself as the IBlessingMusicBiz view,
 * copies the sheetId from the router into the view model and requests the list. The view model
 * reads the refresh layout and the recycler view back through the interface getters. The view
 * model's aliPlayer is stopped on pause and released on destroy, so playback ends when the screen
 * leaves the foreground.
 */
package com.velnofen.zzqf.mvvm.blessing_music.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.blessing_music.biz.IBlessingMusicBiz;
import com.velnofen.zzqf.mvvm.blessing_music.vm.BlessingMusicListVm;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <pre>
 *     desc   : 音乐列表
 * </pre>
 */
public class BlessingMusicListActivity extends MyBaseActivity implements IBlessingMusicBiz {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BlessingMusicListVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing_music_list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title comes from the router's extras, so the opening screen decides what this page
        // is called.
        setTitle(PRouter.getString("title"));
        setTitleBarBg(Color.parseColor("#000000"));
        setTitleTextColor(Color.WHITE);
        setStatusBarColor(Color.parseColor("#000000"));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setEscIcon(R.drawable.ic_back_white);
        vm = new BlessingMusicListVm(this);
        // Set before requestList so that the request made on the next line sees the sheet chosen
        // by the caller.
        vm.sheetId = PRouter.getInt("sheetId");
        vm.requestList();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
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
    protected void onPause() {
        super.onPause();
        // Stop halts playback but keeps the player, because it is released only in onDestroy.
        vm.aliPlayer.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs once, at the end of the activity's life. After this the player is not touched
        // again.
        vm.aliPlayer.release();
    }
}
