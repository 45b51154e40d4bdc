/*
 * Records a video with a press-and-hold button. Pressing starts recording through TakeVideoUtil
 * and releasing stops it. Meanwhile a 100 ms timer advances a circular progress bar and stops
 * recording by itself when the bar's maximum is reached. TakeVideoUtil is created only after the
 * permission request made in initView succeeds, and takeVideo returns early while it is null. Its
 * recorder state, timer, progress counter and file paths are shared by the touch handler, the
 * timer thread and the UI. After a stop, the finish button returns the saved path with RESULT_OK
 * and closes.
 */
package com.velnofen.zzqf.mvvm.blessing_photo_picker.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.utils.TakeVideoUtil;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class TakeVideoActivity extends MyBaseActivity {
    // 录制状态：未录制 / 录制中
    private static final int RECORD_STATE_STOPPED = 0;
    /**
     * Written to takeVideoUtil.mRecorderState by this class after each successful start and each
     * stop.
     */
    private static final int RECORD_STATE_RECORDING = 1;

    @BindView(R.id.record_surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.play_btn)
    Button play_btn;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.progress_circular)
    QMUIProgressBar circle_view;
    @BindView(R.id.finish_btn)
    Button finish_btn;
    @BindView(R.id.bgLayout)
    QMUIRoundRelativeLayout bgLayout;

    /**
     * Null until permissionSucceed runs for REQUEST_CODE.
     */
    private TakeVideoUtil takeVideoUtil;

    /**
     * Preview target passed to TakeVideoUtil when it is created.
     */
    private SurfaceHolder mSurfaceHolder;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        /** 获得SurfaceHolder引用 */
        mSurfaceHolder = surfaceView.getHolder();

        // The grant arrives later through permissionSucceed, which is where the recording helper
        // gets built.
        initPermission();

        play_btn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press calls takeVideo to start; release calls it to stop only while still recording.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    takeVideo();
                }
                if (event.getAction() == MotionEvent.ACTION_UP && takeVideoUtil != null
                        && takeVideoUtil.mRecorderState == RECORD_STATE_RECORDING) {
                    takeVideo();
                }
                return true;
            }
        });
    }

    @OnClick({R.id.close_iv, R.id.finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.finish_btn:
                Intent saveIntent = new Intent(this, BlessingPhotoPickerActivity.class);
                Bundle bundle = new Bundle();
                // The finish button only becomes visible in the stop branch of refreshControlUI,
                // after a recording has ended. The path is returned under the key "filePath".
                bundle.putString("filePath", takeVideoUtil.saveVideoPath);
                saveIntent.putExtras(bundle);
                setResult(Activity.RESULT_OK, saveIntent);
                finish();
                break;
        }
    }
    public void initPermission() {
        requestPermission(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        }, REQUEST_CODE);
    }

    @Override
    public void permissionSucceed(int requestCode) {
        // REQUEST_CODE is inherited; any other request code leaves takeVideoUtil null.
        if (requestCode == REQUEST_CODE) {
            takeVideoUtil = new TakeVideoUtil(TakeVideoActivity.this, mSurfaceHolder);
        }
    }

    /**
     * 开始录像和结束录像的操作
     */
    private void takeVideo() {
        // 未获得权限时尚未创建录像工具
        if (takeVideoUtil == null) {
            return;
        }

        // Start path: the file path is the SD path plus a generated name. If there is no storage
        // path or startRecord fails, it returns with the state unchanged.
        if (takeVideoUtil.mRecorderState == RECORD_STATE_STOPPED) {
            String sdPath = TakeVideoUtil.getSDPath(getApplicationContext());
            if (sdPath == null) {
                return;
            }
            takeVideoUtil.currentVideoFilePath = sdPath + takeVideoUtil.getVideoName();
            if (!takeVideoUtil.startRecord()) {
                return;
            }
            // refreshControlUI runs before the state flips, so it still sees STOPPED and takes its
            // start branch (timer and button lock). Setting RECORDING first would make it run the
            // stop branch instead.
            refreshControlUI();
            takeVideoUtil.mRecorderState = RECORD_STATE_RECORDING;
        } else {
            // Stop path: stops the recorder, locks and releases the camera, then calls
            // refreshControlUI while the state is still RECORDING so it takes its stop branch.
            // saveVideoPath is copied from currentVideoFilePath only when it is still empty.
            takeVideoUtil.stopRecord();
            takeVideoUtil.mCamera.lock();
            takeVideoUtil.releaseCamera();
            refreshControlUI();
            if ("".equals(takeVideoUtil.saveVideoPath)) {
                //直接视频保存路径
                takeVideoUtil.saveVideoPath = takeVideoUtil.currentVideoFilePath;
            }
            takeVideoUtil.mRecorderState = RECORD_STATE_STOPPED;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }
    }

    private void refreshControlUI() {
        // The branch follows the state before the transition: STOPPED means a recording is
        // starting, RECORDING means one is ending.
        if (takeVideoUtil.mRecorderState == RECORD_STATE_STOPPED) {
            takeVideoUtil.progress = 0;
            timeTv.setVisibility(View.VISIBLE);
            //开始计时
            if (takeVideoUtil.timer == null) {
                // A timer is created only if none exists. It ticks every 100 ms after a 100 ms
                // delay, so progress counts tenths of a second: progress 35 shows "3s".
                takeVideoUtil.timer = new Timer();
                takeVideoUtil.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        takeVideoUtil.progress++;
                        // Reaching the bar's maximum ends the recording automatically; with a
                        // maximum of 100 that is about 10 s. The timer task runs off the UI
                        // thread, so both the view updates and the stop steps go through
                        // runOnUiThread. The stop steps mirror takeVideo's stop path and again
                        // reach refreshControlUI while the state is RECORDING.
                        if (takeVideoUtil.progress < circle_view.getMaxValue()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    circle_view.setProgress(takeVideoUtil.progress);
                                    if (takeVideoUtil.progress != 0)
                                        timeTv.setText(takeVideoUtil.progress / 10 + "s");
                                }
                            });
                        } else {
                            takeVideoUtil.timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    takeVideoUtil.stopRecord();
                                    takeVideoUtil.mCamera.lock();
                                    takeVideoUtil.releaseCamera();
                                    refreshControlUI();
                                    if ("".equals(takeVideoUtil.saveVideoPath)) {
                                        takeVideoUtil.saveVideoPath = takeVideoUtil.currentVideoFilePath;
                                    }
                                    takeVideoUtil.mRecorderState = RECORD_STATE_STOPPED;
                                }
                            });
                        }

                    }
                }, 100, 100);
            }
            //防止用户点击按钮过快导致视频功能出现问题
            play_btn.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    play_btn.setEnabled(true);
                }
            }, 1000);
        } else if (takeVideoUtil.mRecorderState == RECORD_STATE_RECORDING) {
            // Hides the record controls and shows the finish button; cancelling the timer leaves
            // the progress at its last value.
            circle_view.setVisibility(View.GONE);
            play_btn.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
            finish_btn.setVisibility(View.VISIBLE);
            takeVideoUtil.timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the permissions were never granted, in which case there is no camera to
        // release.
        if (takeVideoUtil != null) {
            takeVideoUtil.releaseCamera();
        }
    }
}
