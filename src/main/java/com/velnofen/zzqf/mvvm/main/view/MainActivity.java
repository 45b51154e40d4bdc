/*
 * Hosts the five-tab main screen. initView creates MainVm, which builds the bottom bar and swaps
 * the tab fragments. It then starts the upgrade check, the push task and the member data preload,
 * and registers for EventBus messages. Back presses go first to the video player and then to
 * MainVm's two-press exit. On each resume, non-empty clipboard text is offered in a search popup
 * after a one-second delay, and event code 11 switches to tab 2.
 */
package com.velnofen.zzqf.mvvm.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.ClipboardUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.base.SearchPopup;
import com.velnofen.zzqf.common.version.popup.NewVersionPopup;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.main.biz.IMainBiz;
import com.velnofen.zzqf.mvvm.main.vm.MainVm;
import com.velnofen.zzqf.mvvm.push.manager.PushManager;
import com.velnofen.zzqf.tool.member.helper.MemberHelper;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.velnofen.zzqf.tool.upgrade.callback.AppUpgradeCallback;
import com.velnofen.zzqf.tool.upgrade.domain.model.AppVersionModel;
import com.velnofen.zzqf.tool.upgrade.helper.AppUpgradeHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MyBaseActivity implements IMainBiz {

    private MainVm vm;

    private NewVersionPopup versionPopup;

    @BindView(R.id.bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;

    private SearchPopup searchPopup;

    @Override
    public void initView(Bundle savedInstanceState) {

        // 隐藏标题栏
        hideTitleBar();

        // MainVm reads bottomNavigationBar through IMainBiz, so initMenu needs that field to be
        // bound already when initView runs.
        vm = new MainVm(this);
        vm.initMenu();

        // 升级检查
        AppUpgradeHelper.getInstance().checkUpgrade(this, new AppUpgradeCallback() {
            @Override
            public void onCallback(boolean isSuccess, AppVersionModel appVersionModel) {
                super.onCallback(isSuccess, appVersionModel);
                // A failed check or a null model shows no popup. Otherwise a single
                // NewVersionPopup is created on first use and is reused with the latest model.
                if (!isSuccess || appVersionModel == null) {
                    return;
                }

                versionPopup = versionPopup == null ? new NewVersionPopup(MainActivity.this) : versionPopup;
                versionPopup.setAppVersionModel(appVersionModel);
                versionPopup.showPopupWindow();
            }
        });

        // 推送任务
        PushManager.getInstance().doTask(this);

        // 预加载会员统计数据
        MemberHelper.getInstance().preLoadMemberStatisticsData(this);

        // 注册EventBus
        EventManager.register(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public FragmentManager getFm() {
        return getSupportFragmentManager();
    }

    @Override
    public BottomNavigationBar getBottomNavigationBar() {
        return bottomNavigationBar;
    }

    @Override
    public String getToken() {
        return "";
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
    public void toActivity(Object... object) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * When the video player consumes the back press, the activity stays open; otherwise normal
     * back handling runs.
     */
    @Override
    public void onBackPressed() {
        //监听视频的返回
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unless the video player consumes it, the back key goes to MainVm's two-press exit and
        // never reaches super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //监听视频的返回
                if (Jzvd.backPress()) {
                    return true;
                }
                vm.handleExit();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed to the Tencent SDK with the ShareHelper listener. For request
        // code 10100 with one of the three listed result codes, the data is also handed to
        // handleResultData with the same listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance().getShareListener());
        // QQ SDK 的请求码与结果码
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {

                Tencent.handleResultData(data, ShareHelper.getInstance().getShareListener());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume posts a new one-second delayed task on a fresh Handler. The task reads the
        // clipboard and, for non-empty text, fills and shows one lazily created SearchPopup, so
        // repeated resumes reuse that popup.
        new Handler().postDelayed(() -> {
            String  content = ClipboardUtils.getText().toString();
            if (StrUtils.isEmpty(content)) return;
            searchPopup = searchPopup == null ? new SearchPopup(this) : searchPopup;
            searchPopup.setContent(content);
            searchPopup.showPopupWindow();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 注销EventBus
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread because selectTab touches views, and any code other than 11 is
     * ignored. The registration in initView is paired with the unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()){

            // 选择祝福tab
            case 11:
                vm.selectTab(2);
                break;
        }
    }
}
