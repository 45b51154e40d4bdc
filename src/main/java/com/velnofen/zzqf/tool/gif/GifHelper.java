/*
 * Keeps one preloaded GIF for the process. preLoad downloads a URL into a gif folder under
 * Constant.FILE_PATH and keeps the file only if that URL is still the latest one requested.
 * playOnce decodes the file into a one-loop drawable on the given view and hides the view when the
 * loop ends. release drops the file and any drawable still playing.
 */
package com.velnofen.zzqf.tool.gif;

import android.app.Activity;
import android.view.View;

import com.velnofen.plib.http.file.download.FileDownloadCallback;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.utils.FileUtil;
import com.velnofen.zzqf.utils.StrUtils;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Describe：祝福结束动画：预先下载gif，需要时在 GifImageView 上播放一遍后隐藏
 */
public class GifHelper {

    /**
     * URL of the latest preLoad; onSuccess compares against it to discard downloads that finish
     * late.
     */
    private String url;

    private File gifFile;

    /**
     * Drawable most recently started by playOnce, recycled before the next one starts or on
     * release.
     */
    private GifDrawable playing;

    public static GifHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private GifHelper() {

    }

    private static class SingletonInstance {
        private static final GifHelper INSTANCE = new GifHelper();
    }

    /**
     * 预下载gif，同一地址已下载时不再下载
     */
    public void preLoad(String url) {
        // Only a finished download of the same URL returns early; while that download is still
        // running gifFile is null, so a repeat call starts another download.
        if (StrUtils.isEmpty(url) || (url.equals(this.url) && gifFile != null)) {
            return;
        }
        this.url = url;
        // Cleared first so isPreloadSuccess reports false until the new file arrives.
        this.gifFile = null;
        File dir = new File(Constant.FILE_PATH, "gif");
        dir.mkdirs();
        String path = new File(dir, FileUtil.getFileNameWithSuffix(url)).getAbsolutePath();
        RetrofitClient.getInstance().download(url).execute(path, new FileDownloadCallback<File>() {
            @Override
            public void onSuccess(File data) {
                // 期间又预加载了别的gif时丢弃
                if (url.equals(GifHelper.this.url)) {
                    gifFile = data;
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    public boolean isPreloadSuccess() {
        return gifFile != null;
    }

    /**
     * 播放预加载的gif一遍，结束后隐藏；未加载完成时不播放
     */
    public void playOnce(Activity activity, GifImageView gifImageView) {
        if (gifFile == null || gifImageView == null || activity.isFinishing()) {
            return;
        }
        try {
            GifDrawable drawable = new GifDrawable(gifFile);
            // With one loop, the animation listener fires once, hiding the view and recycling the
            // drawable on the UI thread.
            drawable.setLoopCount(1);
            drawable.addAnimationListener(loopNumber -> activity.runOnUiThread(() -> {
                gifImageView.setVisibility(View.GONE);
                drawable.recycle();
            }));
            releasePlaying();
            playing = drawable;
            gifImageView.setImageDrawable(drawable);
            gifImageView.setVisibility(View.VISIBLE);
            drawable.start();
        } catch (Throwable e) {
            // gif解码失败（文件损坏、无解码库）时不播放
            gifImageView.setVisibility(View.GONE);
        }
    }

    public void release() {
        releasePlaying();
        // With url null, a download still in flight fails the equals check in onSuccess, and its
        // file is dropped.
        url = null;
        gifFile = null;
    }

    private void releasePlaying() {
        if (playing != null && !playing.isRecycled()) {
            playing.recycle();
        }
        playing = null;
    }
}
