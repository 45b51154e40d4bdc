/*
 * Offers four ways to gather media for a blessing post: up to nine gallery images, one new photo,
 * one gallery video, or one recorded video. Each result is forwarded to BlessingComposeActivity. A
 * tap in onClick only requests permissions. Once they are granted, permissionSucceed launches the
 * matching picker or recorder, and onActivityResult turns the returned paths into a
 * pushBlessingComposeActivity call. Every forward writes into the same router bundle taken in
 * initView, so values from one forward stay in it for the next. An event-bus message with code 4
 * also closes the screen.
 */
package com.velnofen.zzqf.mvvm.blessing_photo_picker.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.DateUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.common.engine.PicassoEngine;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing_compose.view.BlessingComposeActivity;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;
import com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerFactory;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.vincent.videocompressor.VideoCompress;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlessingPhotoPickerActivity extends MyBaseActivity implements IMyBaseBiz {

    /**
     * Progress overlay that only videoCompress shows and updates; these fields are filled by
     * BlessingPhotoPickerActivity_ViewBinding.
     */
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;
    @BindView(R.id.progressBar)
    QMUIProgressBar progressBar;
    @BindView(R.id.progressTv)
    TextView progressTv;
    //===图片选择===
    private final int GALLERY_PERMISSION_CODE = 1000;
    private final int CAMERA_PERMISSION_CODE = 1001;
    /**
     * Activity request codes 1002, 1003, 1005 and 2000 are matched in onActivityResult. The
     * permission codes 1000, 1001, 1006 and 1007 are matched in permissionSucceed. The two sets
     * are checked separately.
     */
    private final int PHOTO_PICKER_CODE = 1002;
    private final int TAKE_PHOTO_CODE = 1003;
    /**
     * Created on the first camera grant and then kept, because onActivityResult reads the captured
     * photo's path back from this same instance.
     */
    private MediaStoreCompat mMediaStoreCompat;
    //===视频选择===
    private final int VIDEO_PICKER_CODE = 1005;
    private final int CHOOSE_VIDEO_PERMISSION_CODE = 1006;
    private final int TAKE_VIDEO_CODE = 1007;
    private final int TAKE_VIDEO_REQUEST_CODE = 2000;
    /**
     * Taken from PRouter in initView and changed in place by every forward to the compose screen.
     */
    private Bundle paramBundle;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so onMessageEvent only receives events while the
        // activity exists.
        EventManager.register(this);
        setStatusBarTransparent(true);
        hideTitleBar();
        paramBundle = PRouter.getBundle();
    }

    /**
     * Close finishes at once. Each of the other four only requests the permissions its flow needs,
     * and the request code decides the flow in permissionSucceed. Gallery picks need read storage
     * only, while recording video needs camera, audio and both storage permissions.
     */
    @OnClick({R.id.closeIv, R.id.layoutGalleryPick, R.id.layoutTakePhoto, R.id.layoutChooseVideo, R.id.layoutTakeVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                finish();
                break;
            case R.id.layoutGalleryPick:
                //从相册选择
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_PERMISSION_CODE);
                break;
            case R.id.layoutTakePhoto:
                //拍照
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_CODE);
                break;
            case R.id.layoutChooseVideo:
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CHOOSE_VIDEO_PERMISSION_CODE);
                break;
            case R.id.layoutTakeVideo:
                //拍摄视频
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, TAKE_VIDEO_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void permissionSucceed(int requestCode) {
        super.permissionSucceed(requestCode);
        if (requestCode == GALLERY_PERMISSION_CODE) {
            // Image picker with numbered selection, at most nine items, previews and no in-picker
            // capture; its result returns under PHOTO_PICKER_CODE.
            Matisse.from(getActivity())
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(9)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new PicassoEngine())
                    .showPreview(true)
                    .capture(false)
                    .forResult(PHOTO_PICKER_CODE);
        } else if (requestCode == CAMERA_PERMISSION_CODE) {
            // Built once, with a file-provider authority of the package name plus ".fileprovider";
            // for package p this is "p.fileprovider".
            if (mMediaStoreCompat == null) {
                mMediaStoreCompat = new MediaStoreCompat(getActivity());
                mMediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"));
            }
            // The camera writes into a file this instance prepares; after TAKE_PHOTO_CODE returns,
            // its path is read with getCurrentPhotoPath.
            mMediaStoreCompat.dispatchCaptureIntent(getActivity(), TAKE_PHOTO_CODE);
        } else if (requestCode == CHOOSE_VIDEO_PERMISSION_CODE) {
            // Same picker setup as for images, but for video types and a single selection, since
            // onActivityResult only uses the first path.
            Matisse.from(getActivity())
                    .choose(MimeType.ofVideo())
                    .countable(true)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new PicassoEngine())
                    .showPreview(true)
                    .capture(false)
                    .forResult(VIDEO_PICKER_CODE);
        } else if (requestCode == TAKE_VIDEO_CODE) {
            // The recorder starts its timing hint at "0s" and caps length at 58 * 1000 = 58000 ms,
            // that is 58 seconds; the result returns under TAKE_VIDEO_REQUEST_CODE.
            RecordVideoOption option = new RecordVideoOption();
            option.setTimingHint("0s");
            RecordVideoRequestOption requestOption = new RecordVideoRequestOption(new RecordVideoRequestOption.Builder()
                    .setMaxDuration(58 * 1000)
                    .setRecordVideoOption(option));
            RecorderManagerFactory.getRecordVideoRequest().startRecordVideo(getActivity(), TAKE_VIDEO_REQUEST_CODE, requestOption);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled picker or camera leaves the
        // user on this screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTO_PICKER_CODE) {
                List<String> pathResult = Matisse.obtainPathResult(data);
                // A null or empty path list skips the forward; otherwise all picked image paths go
                // on with isVideo false and an empty video path.
                if (pathResult != null && pathResult.size() > 0) {
                    pushBlessingComposeActivity(false, "", (ArrayList) pathResult);
                }
            } else if (requestCode == TAKE_PHOTO_CODE) {
                // The single captured photo path is wrapped in a one-element list so it takes the
                // same route as gallery images.
                String filePath = mMediaStoreCompat.getCurrentPhotoPath();
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(filePath);
                pushBlessingComposeActivity(false, "", imgList);
            } else if (requestCode == VIDEO_PICKER_CODE) {
                List<String> pathResult = Matisse.obtainPathResult(data);
                if (pathResult != null && pathResult.size() > 0) {
                    // Gallery videos over 180 seconds are rejected with a toast. The duration is
                    // in whole seconds, so a 180.9 s clip truncates to 180 and passes. A duration
                    // that could not be read comes back as 0 and also passes.
                    if (getLocalVideoDuration(pathResult.get(0)) > 180) {
                        ToastUtils.showShort("视频时长不能大于3分钟");
                        return;
                    }
                    pushBlessingComposeActivity(true, pathResult.get(0), null);
                }
            } else if (requestCode == TAKE_VIDEO_REQUEST_CODE) {
                // Only a non-null parse result is forwarded, with its file path as the video path
                // and no image list.
                RecordVideoResultInfo recordVideoResultInfo = RecorderManagerFactory.getRecordVideoResultParser().parseRecordVideoResult(data);
                if (recordVideoResultInfo != null) {
                    pushBlessingComposeActivity(true, recordVideoResultInfo.getFilePath(), null);
                }
            }
        }
    }


    /**
     * Returns the duration in whole seconds by integer-dividing the millisecond metadata by 1000,
     * e.g. 125999 ms gives 125. Any failure is caught and leaves the result at 0, such as an
     * unreadable path or missing metadata that makes parseInt throw. The retriever is released in
     * finally whether or not reading succeeded.
     */
    public static int getLocalVideoDuration(String videoPath) {
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 跳转到发布动态页面
     *
     * @param filePaths
     */
    private void pushBlessingComposeActivity(Boolean isVideo, String videoPath, ArrayList filePaths) {
        // Both branches write all three keys: isVideo, imgPaths (null for video) and videoPath
        // (empty for images). So no earlier pick's value survives in the reused bundle.
        paramBundle.putBoolean("isVideo", isVideo);
        paramBundle.putStringArrayList("imgPaths", filePaths);

        if (isVideo) {
            paramBundle.putString("videoPath", videoPath);
            PRouter.getInstance()
                    .withBundle(paramBundle)
                    .navigation(getActivity(), BlessingComposeActivity.class);
        } else {
            paramBundle.putString("videoPath", videoPath);
            PRouter.getInstance()
                    .withBundle(paramBundle)
                    .navigation(getActivity(), BlessingComposeActivity.class);
        }
    }

    /**
     * Handle to the running compression, kept so onPause can cancel it; it stays null until
     * videoCompress runs.
     */
    private VideoCompress.VideoCompressTask task;

    private void videoCompress(String videoPath) {
        // Output goes under Constant.FILE_PATH as "VID_" plus the current milliseconds plus
        // ".mp4"; a time of 12345 would give VID_12345.mp4.
        final String outPath = Constant.FILE_PATH + File.separator + "VID_" + DateUtils.getTimeInMillis() + ".mp4";
        // The callbacks drive the overlay: it is shown on start and updated with each percent. On
        // success or failure the bar and label reset to 0 and the overlay is hidden. On success
        // only videoPath is replaced with the compressed file, so isVideo and imgPaths keep what
        // the previous forward left in the bundle.
        task = VideoCompress.compressVideoHigh(videoPath, outPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                progressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                try {
                    paramBundle.putString("videoPath", outPath);
                    PRouter.getInstance()
                            .withBundle(paramBundle)
                            .navigation(getActivity(), BlessingComposeActivity.class);
                    progressLayout.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                    progressTv.setText("0%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                try {
                    progressLayout.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                    progressTv.setText("0%");
                    ToastUtils.showShort("视频压缩失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(float percent) {
                // The cast truncates, so 42.7 percent is shown as 42%.
                int progress = (int) percent;
                try {
                    LogUtils.d("progress:" + progress);
                    progressBar.setProgress(progress);
                    progressTv.setText(progress + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing_photo_picker;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getToken() {
        return null;
    }


    /**
     * ===============订阅事件=====================
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Code 4 closes this screen; every other code is ignored.
        switch (message.getCode()) {
            case 4:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);//解绑事件
    }

    /**============MVP框架接口方法============**/

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a compression still running when the screen leaves the foreground, for example
        // after navigating to the compose screen.
        if (task != null) {
            task.cancel(true);
        }
    }
}
