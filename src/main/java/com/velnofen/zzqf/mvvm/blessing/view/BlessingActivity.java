/*
 * Full-screen activity that shows the content in layoutBlessingContent and lets the user open the
 * blessing popup. initView registers for events and builds a BlessingVm, which reads the bound
 * views back through the IBlessingBiz getters. A tap on layoutBlessing asks for storage
 * permissions, and only a granted result makes the vm show the popup. Event codes 3 and 6, handled
 * on the main thread, make the vm send a blessing or refresh the heart popup's account. The
 * lifecycle methods pause or release the Jzvd videos, the AliPlayerHelper player, audio and the
 * GIF helper.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingBiz;
import com.velnofen.zzqf.mvvm.blessing.vm.BlessingVm;
import com.velnofen.zzqf.sdk.ali.player.AliPlayerHelper;
import com.velnofen.zzqf.tool.gif.GifHelper;
import com.velnofen.zzqf.utils.audio.AudioManager;
import com.velnofen.zzqf.widget.video_player.TikTokVideoPlayer;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import tyrantgit.explosionfield.ExplosionField;

public class BlessingActivity extends MyBaseActivity implements IBlessingBiz {

    /**
     * These views are filled by ButterKnife before use; the vm reaches them through the getters
     * below, which return null after unbind.
     */
    @BindView(R.id.avatarIv)
    QMUIRadiusImageView2 avatarIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.imageIv)
    ImageView imageIv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.videoPlayer)
    TikTokVideoPlayer videoPlayer;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.barrageRv)
    RecyclerView barrageRv;
    @BindView(R.id.gifIv)
    GifImageView gifIv;
    @BindView(R.id.layoutBlessingContent)
    LinearLayout layoutBlessingContent;

    /**
     * Created in initView; every later use assumes initView has run, and onDestroy calls destroy
     * on it.
     */
    private BlessingVm vm;

    @Override
    public LinearLayout getLayoutBlessingContent() {
        return layoutBlessingContent;
    }

    @Override
    public QMUIRadiusImageView2 getAvatarIv() {
        return avatarIv;
    }

    @Override
    public TextView getNameTv() {
        return nameTv;
    }

    @Override
    public ImageView getImageIv() {
        return imageIv;
    }

    @Override
    public TextView getContentTv() {
        return contentTv;
    }

    @Override
    public TikTokVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public EditText getContentEt() {
        return contentEt;
    }

    @Override
    public RecyclerView getBarrageRv() {
        return barrageRv;
    }

    @Override
    public GifImageView getGifIv() {
        return gifIv;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; registering before vm.init lets onMessageEvent
        // receive events as soon as the vm starts.
        EventManager.register(this);
        setStatusBarColor(Color.BLACK);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        hideTitleBar();
        // SAVE_PROGRESS is a static JzvdStd setting, so turning it off affects every Jzvd player
        // in the process, not only this screen's.
        JzvdStd.SAVE_PROGRESS = false;
        // The vm gets this activity as its IBlessingBiz and is initialised at once; init must
        // follow construction.
        vm = new BlessingVm(this);
        vm.init();
    }

    /**
     * Request code sent with the storage permission request and matched in permissionSucceed;
     * results with any other code do not open the popup.
     */
    private final int PERMISSION_STORAGE = 1000;

    @OnClick({R.id.closeIv, R.id.layoutBlessing, R.id.icCloseContent, R.id.videoPlayer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                finish();
                break;
            case R.id.layoutBlessing:
                // The popup is not shown here; it opens only when permissionSucceed reports
                // PERMISSION_STORAGE.
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, PERMISSION_STORAGE);
                break;
            case R.id.icCloseContent:
                // The explosion effect plays over the window, then the panel itself is set to GONE
                // so it also gives up its layout space.
                ExplosionField.attach2Window(this).explode(layoutBlessingContent);
                layoutBlessingContent.setVisibility(View.GONE);
                // With the panel closed, the video player is unmuted, the AliPlayerHelper player
                // is released, and the GIF plays once in gifIv.
                videoPlayer.setMute(false);
                AliPlayerHelper.getInstance().release();

                GifHelper.getInstance().playOnce(this, gifIv);

                break;
            case R.id.videoPlayer:
                // Taps toggle by player state: playing switches to the cleared pause UI and paused
                // starts the video again. Any other state ignores the tap.
                if (videoPlayer.state == Jzvd.STATE_PLAYING) {
                    videoPlayer.changeUiToPauseClear();
                }
                else if (videoPlayer.state == Jzvd.STATE_PAUSE) {
                    videoPlayer.startVideo();
                }
                break;
        }
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void toActivity(Object... obj) {

    }

    @Override
    public void permissionSucceed(int what) {
        // The base class handles the result first; only the storage request code then opens the
        // popup.
        super.permissionSucceed(what);
        if (what == PERMISSION_STORAGE) {
            vm.showBlessingPopup();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the Jzvd video and the AudioManager playback that onPause stopped.
        JzvdStd.goOnPlayOnResume();
        AudioManager.get().goOnPlay();

    }

    @Override
    public void onBackPressed() {
        // When Jzvd reports it consumed the back press, the activity stays open; otherwise the
        // normal back handling runs.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Ali player is only paused here, while all Jzvd videos are released rather than
        // paused.
        AliPlayerHelper.getInstance().pause();

        JzvdStd.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Code 3 carries the text to send in getContent; code 6 refreshes the heart popup's
        // account; other codes are ignored.
        if (eventMessage.getCode() == 3) {
            vm.requestBlessing(eventMessage.getContent());
        } else if (eventMessage.getCode() == 6) {
            vm.refreshHeartPopupAccount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases players and the GIF, unregisters the subscriber added in initView, and destroys
        // the vm.
        Jzvd.releaseAllVideos();
        EventManager.unregister(this);
        vm.destroy();
        AliPlayerHelper.getInstance().release();
        GifHelper.getInstance().release();
    }
}
