/*
 * Screen where the user composes a blessing from either a picked video or a set of images, with an
 * optional voice clip and typed text. It reads its launch parameters from PRouter's bundle, builds
 * a BlessingComposeVm over itself, and serves as the IBlessingComposeBiz that the view model
 * queries for views and data. Taps on the compose, play and voice controls are forwarded to the
 * view model. Pause and resume switch its player, and an EventBus message with code 4 closes the
 * screen.
 */
package com.velnofen.zzqf.mvvm.blessing_compose.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing_compose.biz.IBlessingComposeBiz;
import com.velnofen.zzqf.mvvm.blessing_compose.vm.BlessingComposeVm;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlessingComposeActivity extends MyBaseActivity implements IBlessingComposeBiz{


    @BindView(R.id.voiceV)
    LinearLayout voiceV;
    @BindView(R.id.audioNameTv)
    TextView audioNameTv;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.imgRV)
    RecyclerView imgRV;
    @BindView(R.id.videoV)
    SurfaceView videoV;
    @BindView(R.id.playIv)
    ImageView playIv;
    @BindView(R.id.loadingIndicator)
    AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.playingIndicator)
    AVLoadingIndicatorView playingIndicator;
    @BindView(R.id.videoPlayIv)
    ImageView videoPlayIv;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.videoCoverIv)
    ImageView videoCoverIv;
    @BindView(R.id.addressCb)
    CheckBox addressCb;
    @BindView(R.id.progressBar)
    QMUIProgressBar progressBar;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;

    /**
     * Created in initView; every click handler and lifecycle callback below reaches the player and
     * audio through it.
     */
    private BlessingComposeVm vm;

    /**
     * Set only when the bundle's isVideo flag is false.
     */
    ArrayList<String> imgPaths;
    /**
     * Set only when the bundle's isVideo flag is true.
     */
    private String videoPath;
    private Bundle paramBundle;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy, so onMessageEvent receives messages only
        // while this screen exists.
        EventManager.register(this);
        setStatusBarColor(Color.parseColor("#201E23"));
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        hideTitleBar();
        addressTv.setText(Constant.ADDRESS);
        paramBundle = PRouter.getBundle();
        // init() runs before isVideo is assigned, so only the initVideo or initRV call below sees
        // the chosen mode.
        vm = new BlessingComposeVm(this);
        vm.init();
        vm.isVideo = paramBundle.getBoolean("isVideo");
        // The matching path field is filled before initVideo or initRV runs, so the view model's
        // getters already return it.
        if(vm.isVideo){
            videoPath = paramBundle.getString("videoPath");
            vm.initVideo();
            videoPlayIv.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);
        }else{
            imgPaths = paramBundle.getStringArrayList("imgPaths");
            vm.initRV();
            videoLayout.setVisibility(View.GONE);
        }
        // Both templateKey and voiceUrl must be non-null strings, since length() is called on
        // each. The voice row shows if either is non-empty, but voiceName is copied only when
        // voiceUrl is non-empty. For example, templateKey "a" with an empty voiceUrl shows the row
        // without setting a name.
        if(paramBundle.getString("templateKey").length() > 0 || paramBundle.getString("voiceUrl").length() > 0){
            voiceV.setVisibility(View.VISIBLE);
            if(paramBundle.getString("voiceUrl").length() > 0){
                vm.voiceName = paramBundle.getString("voiceName");
            }
        }else{
            voiceV.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing_compose;
    }

    @OnClick({R.id.voiceV, R.id.escTv, R.id.videoPlayIv, R.id.videoV, R.id.btnCompose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCompose:
                // Only an empty string is rejected; text made only of spaces passes this check.
                if(getContent().length() == 0){
                    MyToastUtils.showText("请输入合成文字");
                    return;
                }
                // Video mode starts at the upload step and image mode at compression, both from
                // index 0.
                if(vm.isVideo){
                    vm.uploadFile(0);
                }else{
                    vm.compressFile(0);
                }
                break;
            case R.id.escTv:
                finish();
                break;
            // Taps on the video surface and on its play icon share the same toggle.
            case R.id.videoV:
            case R.id.videoPlayIv:
                refreshPlay();
                break;
            case R.id.voiceV:
                // A visible play icon means audio is idle, so the tap plays. Otherwise the tap
                // pauses, restores the icon and hides both indicators.
                if(playIv.getVisibility() == View.VISIBLE){
                    vm.playAudio();
                }else{
                    playIv.setVisibility(View.VISIBLE);
                    loadingIndicator.setVisibility(View.GONE);
                    playingIndicator.setVisibility(View.GONE);
                    vm.pauseAudio();
                }
                break;
        }
    }


    /**
     * The play icon's visibility selects the call: when visible, true is passed, the same value
     * onResume uses; otherwise the icon is shown again and false is passed, as onPause does.
     */
    private void refreshPlay() {
        if(videoPlayIv.getVisibility() == View.VISIBLE){
            vm.refreshPlayerStatus(true);
        }else{
            getPlayVideoIV().setVisibility(View.VISIBLE);
            vm.refreshPlayerStatus(false);
        }
    }

    /**
     * Delivered on the main thread; code 4 closes the screen and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getCode()){
            case 4:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        vm.refreshPlayerStatus(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vm.refreshPlayerStatus(true);
    }

    /**
     * Unregisters from EventBus and releases the view model's player only if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        if (vm.aliPlayer != null) {
            vm.aliPlayer.release();
        }
    }

    @Override
    public Bundle getParamBundle() {
        return paramBundle;
    }

    @Override
    public TextView getAudioNameTv() {
        return audioNameTv;
    }

    /**
     * Falls back to an empty string if reading the field throws, so the compose check can call
     * length() without a null check.
     */
    @Override
    public String getContent() {
        try {
            return contentEt.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public RecyclerView getRecyclerView() {
        return imgRV;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return videoV;
    }

    @Override
    public ArrayList<String> getImgPaths() {
        return imgPaths;
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public ImageView getPlayVideoIV() {
        return videoPlayIv;
    }

    @Override
    public ImageView getVideoCoverIv() {
        return videoCoverIv;
    }

    @Override
    public CheckBox getAddressCb() {
        return addressCb;
    }

    @Override
    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }

    /**
     * Posted to the UI thread so it can be called from any thread. The label shows the same
     * integer with a percent sign, for example 42 becomes "42%".
     */
    @Override
    public void setProgressValue(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
                progressTv.setText(progress + "%");
            }
        });
    }

    @Override
    public ImageView getPlayIv() {
        return playIv;
    }

    @Override
    public AVLoadingIndicatorView getLoadingIndicator() {
        return loadingIndicator;
    }

    @Override
    public AVLoadingIndicatorView getPlayingIndicator() {
        return playingIndicator;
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
    public void toActivity(Object... objects) {

    }

    /**
     * The activity itself is returned, so observers registered through it follow this screen's
     * lifecycle.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /**
     * Returns null; this screen supplies no token.
     */
    @Override
    public String getToken() {
        return null;
    }
}
