/*
 * Drives a screen that previews a voice clip with either a looping video or a grid of images, then
 * publishes the result. init picks the clip addresses and tracks the address checkbox, while
 * initVideo or initRV sets up the preview. Publishing is a callback chain: compressFile shrinks
 * each image in turn and then calls uploadFile, which uploads the images one by one (or the single
 * video) and collects their server paths. When the uploads finish, compose posts everything as
 * JSON and send broadcasts two events. The methods share urls, imgPaths, imageUrls, videoUrl,
 * isVideo and isAllowAddress, so initRV must run before compressFile, and isVideo must be set
 * before uploadFile.
 */
package com.velnofen.zzqf.mvvm.blessing_compose.vm;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CompoundButton;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.AlertUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing_compose.adapter.NineImgAdapter;
import com.velnofen.zzqf.mvvm.blessing_compose.biz.IBlessingComposeBiz;
import com.velnofen.zzqf.mvvm.blessing_compose_complete.view.BlessingComposeCompleteActivity;
import com.velnofen.zzqf.tool.blesing.callback.BlessingCallback;
import com.velnofen.zzqf.tool.blesing.domain.model.BlessingAudioModel;
import com.velnofen.zzqf.tool.blesing.helper.BlessingHelper;
import com.velnofen.zzqf.tool.file.callback.FileCallback;
import com.velnofen.zzqf.tool.file.domain.model.FileUploadModel;
import com.velnofen.zzqf.tool.file.helper.FileHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.audio.AudioManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 合成页面ViewModel。
 */
public class BlessingComposeVm {

    /**
     * Screen-side interface that supplies the views, the bundle parameters, the activity and the
     * loading and progress controls; every method works through it.
     */
    private IBlessingComposeBiz iBlessingComposeBiz;

    public BlessingComposeVm(IBlessingComposeBiz iBlessingComposeBiz) {
        this.iBlessingComposeBiz = iBlessingComposeBiz;
    }

    private BlessingAudioModel blessingAudioModel;
    /**
     * Clip addresses that playAudio plays in order. The list stays null until init finds a
     * template key or a voice URL, and while it is null playAudio returns at once.
     */
    private List<String> urls;

    public void init() {
        // A non-empty templateKey takes precedence and starts an asynchronous request, so urls
        // stays null until the callback runs; voiceUrl is read only otherwise. getString returns
        // null for an absent key, so length() needs the keys present in the bundle.
        if (iBlessingComposeBiz.getParamBundle().getString("templateKey").length() > 0) {
            BlessingHelper.getInstance().requestBlessingAudio(iBlessingComposeBiz, iBlessingComposeBiz.getParamBundle().getString("templateKey"), new BlessingCallback() {
                @Override
                public void onAudioCallback(BlessingAudioModel audioModel) {
                    super.onAudioCallback(audioModel);
                    blessingAudioModel = audioModel;

                    iBlessingComposeBiz.getAudioNameTv().setText(audioModel.getContent());

                    // url地址
                    urls = new ArrayList<>();
                    // Each server path is appended to Constant.BASE_URL in list order, so two
                    // voice entries give two full URLs, played first to last.
                    for (BlessingAudioModel.VoiceListBean bean : audioModel.getVoiceList()) {
                        urls.add(Constant.BASE_URL + bean.getVoiceUrl());
                    }

                    // Kept for compose, which sends it as voiceName.
                    voiceName = audioModel.getContent();
                }
            });
        } else if (iBlessingComposeBiz.getParamBundle().getString("voiceUrl").length() > 0) {
            // A URL passed in the bundle is used as-is, without the BASE_URL prefix, as a
            // single-entry list.
            urls = new ArrayList<>();
            urls.add(iBlessingComposeBiz.getParamBundle().getString("voiceUrl"));
            iBlessingComposeBiz.getAudioNameTv().setText(iBlessingComposeBiz.getParamBundle().getString("voiceName"));
        }

        // 默认勾选地址
        iBlessingComposeBiz.getAddressCb().setChecked(true);
        // The listener is attached after setChecked(true), so the initial check does not fire it;
        // isAllowAddress already starts as true to match.
        iBlessingComposeBiz.getAddressCb().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAllowAddress = true;
                } else {
                    isAllowAddress = false;
                }
            }
        });
    }

    /**
     * Null until initVideo runs; refreshPlayerStatus, playAudio and pauseAudio check for null, so
     * they also work for image posts.
     */
    public AliPlayer aliPlayer;

    public void initVideo() {
        aliPlayer = AliPlayerFactory.createAliPlayer(iBlessingComposeBiz.getActivity());
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(iBlessingComposeBiz.getVideoPath());
        aliPlayer.setDataSource(urlSource);
        aliPlayer.prepare();
        aliPlayer.setLoop(true);

        // Takes the frame at 1 microsecond as a cover image that stays visible until playback
        // starts.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(iBlessingComposeBiz.getVideoPath());
        Bitmap bitmap = media.getFrameAtTime(1L); // unit in microsecond
        // A failure on release is only logged, so the cover is still shown.
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        iBlessingComposeBiz.getVideoCoverIv().setImageBitmap(bitmap);
        iBlessingComposeBiz.getVideoCoverIv().setVisibility(View.VISIBLE);

        // The player draws only while the surface exists: it attaches on creation, redraws on a
        // size change, and pauses and detaches on destruction.
        iBlessingComposeBiz.getSurfaceView().getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                aliPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                aliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                aliPlayer.pause();
                aliPlayer.setDisplay(null);
            }
        });

        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                iBlessingComposeBiz.getPlayVideoIV().setVisibility(View.VISIBLE);
                iBlessingComposeBiz.getVideoCoverIv().setVisibility(View.VISIBLE);
            }
        });
    }

    private NineImgAdapter imgAdapter;
    /**
     * Filled from the picked paths; the same list is given to the adapter, and compressFile later
     * swaps each entry for its compressed file's path.
     */
    public ArrayList<String> imgPaths;

    public void initRV() {
        iBlessingComposeBiz.getRecyclerView().setVisibility(View.VISIBLE);

        imgPaths = new ArrayList<>();
        imgPaths.addAll(iBlessingComposeBiz.getImgPaths());

        imgAdapter = new NineImgAdapter(R.layout.nine_img_item, imgPaths);
        // Grid with 3 columns.
        RecyclerViewUtils.initGridRecyclerView(iBlessingComposeBiz.getRecyclerView(), imgAdapter, 3);
        imgAdapter.notifyDataSetChanged(); // 刷新数据
    }

    /**
     * Selects video or image mode in uploadFile and its progress math, and sends type 2 for video
     * or 1 for images.
     */
    public Boolean isVideo = false;

    /**
     * Playing hides both the play button and the cover. Pausing shows only the play button again,
     * so the cover stays hidden; any exception is logged and ignored.
     */
    public void refreshPlayerStatus(Boolean isPlay) {
        try {
            if (isPlay) {
                if (aliPlayer != null) {
                    aliPlayer.start();
                    iBlessingComposeBiz.getPlayVideoIV().setVisibility(View.INVISIBLE);
                    iBlessingComposeBiz.getVideoCoverIv().setVisibility(View.INVISIBLE);
                }
            } else {
                if (aliPlayer != null) {
                    aliPlayer.pause();
                    iBlessingComposeBiz.getPlayVideoIV().setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mutes the video so the clip is heard alone; pauseAudio unmutes it.
     */
    public void playAudio() {
        if (urls == null) return;

        if (aliPlayer != null) {
            aliPlayer.setMute(true);
        }

        // The whole URL list is handed over as an array, with the indicator views and the
        // lifecycle owner attached.
        AudioManager.get()
                .url(urls.toArray(new String[]{}))
                .loadingView(iBlessingComposeBiz.getLoadingIndicator())
                .playingView(iBlessingComposeBiz.getPlayingIndicator())
                .originImageView(iBlessingComposeBiz.getPlayIv())
                .addLifecycleObserver(iBlessingComposeBiz.getLifecycleOwner())
                .play();
    }

    public void pauseAudio() {
        if (aliPlayer != null) {
            aliPlayer.setMute(false);
        }
        AudioManager.get().pause();
    }

    public AliPlayer musicAliPlayer;

    /**
     * Writes content into the bundle held by the interface itself, then opens the completion
     * screen with that bundle.
     */
    public void goCompose() {
        // 携带bundle
        Bundle paramBundle = iBlessingComposeBiz.getParamBundle();
        paramBundle.putString("content", iBlessingComposeBiz.getContent());
        PRouter.getInstance()
                .withBundle(paramBundle)
                .navigation(iBlessingComposeBiz.getActivity(), BlessingComposeCompleteActivity.class);
    }

    /**
     * Works recursively: each success compresses the next index, and once index reaches the size,
     * uploading starts at 0. With 3 images, indexes 0, 1 and 2 are compressed and compressFile(3)
     * calls uploadFile(0). An empty list goes straight to upload and then compose.
     */
    public void compressFile(int index) {
        if (index >= imgPaths.size()) {
            uploadFile(0);
            return;
        }

        String targetPath = Constant.IMG_PATH + File.separator + "cache";
        FileUtils.createOrExistsDir(targetPath);

        // ignoreBy(100) is Luban's size threshold in KB below which images are left as they are;
        // the filter keeps empty paths and GIFs out of compression.
        Luban.with(iBlessingComposeBiz.getActivity())
                .load(imgPaths.get(index))
                .ignoreBy(100)
                .setTargetDir(targetPath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        iBlessingComposeBiz.showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Replacing the entry in place makes uploadFile read the compressed file.
                        imgPaths.set(index, file.getAbsolutePath());
                        compressFile(index+1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The chain stops here: no later image is compressed and nothing is
                        // uploaded.
                        iBlessingComposeBiz.closeLoading();
                        ToastUtils.showShort("图片压缩失败，Error：" + e.getLocalizedMessage());
                    }
                }).launch();

    }

    // 上传文件
    public void uploadFile(int index) {

        // 显示进度条
        iBlessingComposeBiz.getProgressLayout().setVisibility(View.VISIBLE);

        // Video mode uploads one file and then composes. Image mode uploads imgPaths[index], and
        // its success callback moves to index + 1 until the end of the list triggers compose.
        File file;
        if (isVideo) {
            file = new File(iBlessingComposeBiz.getVideoPath());
        } else {
            if (index >= imgPaths.size()) {
                compose();
                return;
            }

            file = new File(imgPaths.get(index));
        }

        FileHelper.getInstance().upload(iBlessingComposeBiz, file, new FileCallback() {
            @Override
            public void onUploadSuccess(FileUploadModel fileUploadModel) {
                super.onUploadSuccess(fileUploadModel);
                if (isVideo) {
                    videoUrl = fileUploadModel.getPath();
                    compose();

                    LogUtils.d("开始发布");
                } else {
                    // Index 0 resets the string, so a rerun does not append to old results; the
                    // paths a, b and c become "a&&b&&c".
                    if (index == 0) {
                        imageUrls = fileUploadModel.getPath();
                    } else {
                        imageUrls = imageUrls + "&&" + fileUploadModel.getPath();
                    }

                    uploadFile(index + 1);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long contentLength) {
                super.onProgress(bytesWritten, contentLength);
                int progress;
                if (isVideo) {
                    // Scaled by 0.99 so the bar stops at 99 until compose succeeds: 50 of 100
                    // bytes gives (int)(0.5 * 0.99 * 100) = 49.
                    progress = (int)(bytesWritten * 0.99 / contentLength * 100);
                    iBlessingComposeBiz.setProgressValue(progress);
                } else {
                    // Each image owns a 99/n share. With n = 3, index 1 and half its bytes sent,
                    // this gives (int)33.0 = 33 plus (int)16.5 = 16, which is 49.
                    progress = (int)(99d / imgPaths.size() * index) +
                            (int)(bytesWritten * 0.99 / contentLength * 100 / imgPaths.size());
                    iBlessingComposeBiz.setProgressValue(progress);
                }

                LogUtils.d("bytesWritten:" + bytesWritten + "\ncontentLength:" + contentLength + "\nprogress:" + progress);
            }
        });
    }

    // 合成请求
    private String videoUrl = "";
    private String imageUrls = "";
    public String voiceName = "";
    private boolean isAllowAddress = true;
    /**
     * Copies the ParamHelper result into a mutable map so the audition fields can be added. The
     * voiceUrl field carries the bundle's voiceId, and the address is blank when the checkbox is
     * unchecked.
     */
    private void compose() {
        Map<String, Object> params = new HashMap<>();

        Map<String, ?> paramsHeader = ParamHelper.getInstance()
                .add("videoUrl", videoUrl)
                .add("imageUrls", imageUrls)
                .add("voiceUrl", iBlessingComposeBiz.getParamBundle().getString("voiceId", ""))
                .add("voiceName", voiceName)
                .add("content", iBlessingComposeBiz.getContent())
                .add("longitude", Double.valueOf(Constant.LONGITUDE))
                .add("latitude", Double.valueOf(Constant.LATITUDE))
                .add("address", isAllowAddress ? Constant.ADDRESS : "")
                .add("templateKey", iBlessingComposeBiz.getParamBundle().getString("templateKey", ""))
                .add("type", isVideo ? 2 : 1)
                .get();

        params.putAll(paramsHeader);

        // 试听片段
        if (iBlessingComposeBiz.getParamBundle().getString("voiceId") != null && iBlessingComposeBiz.getParamBundle().getString("voiceId").length() > 0) {
            // The audition range is sent only with a non-empty voiceId; getInt yields 0 when a key
            // is absent.
            params.put("auditionBegin", iBlessingComposeBiz.getParamBundle().getInt("auditionBegin"));
            params.put("auditionEnd", iBlessingComposeBiz.getParamBundle().getInt("auditionEnd"));
        }

        RetrofitClient.getInstance()
                .post(Constant.BLESSING_COMPOSE)
                .upJson(params)
                .execute(new StringCallback(iBlessingComposeBiz) {
                    @Override
                    public void onStringRes(String response) {
                        // Only here does the bar reach 100; the progress view is hidden before
                        // send broadcasts.
                        iBlessingComposeBiz.setProgressValue(100);
                        iBlessingComposeBiz.getProgressLayout().setVisibility(View.GONE);
                        ToastUtils.showShort("发布成功！");

                        LogUtils.d("发布成功");

                        send();
                    }
                });
    }

    /**
     * Asks for confirmation and finishes the activity only when the dialog's button is pressed.
     */
    public void esc() {
        if (iBlessingComposeBiz != null) {

            AlertUtils.showAlert(iBlessingComposeBiz.getActivity(), "系统提示", "合成进行中，是否退出？", (dialogInterface, i) -> iBlessingComposeBiz.getActivity().finish());

        } else {
            iBlessingComposeBiz.getActivity().finish();
        }
    }

    /**
     * Posts event code 4 and then code 3, in that order.
     */
    public void send() {
        EventManager.sendMessage(EventMessage.builder().code(4).build());

        EventManager.sendMessage(EventMessage.builder().code(3).build());
    }
}
