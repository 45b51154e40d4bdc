/*
 * Keeps at most one AliPlayer for URL playback. Each play call releases the previous player before
 * creating a new one, so starting a clip ends whatever was playing. The overload that takes views
 * drives loading, playing and replay indicators from the prepared, completion and error events and
 * starts playback on prepare. The other overloads rely on auto-play and an optional completion
 * listener. pause, stop and release act on the current player and do nothing when there is none.
 */
package com.velnofen.zzqf.sdk.ali.player;

import android.view.View;
import android.widget.ImageView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.zzqf.main.App;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * @description: 阿里云播放器助手类
 */
public class AliPlayerHelper {
    /**
     * The current player, or null after release or after a view-driven completion.
     */
    private AliPlayer aliyunVodPlayer;

    private AliPlayerHelper() {
    }

    public static AliPlayerHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void play(String url, AVLoadingIndicatorView loadingView, AVLoadingIndicatorView playingView, ImageView replayView) {
        loadingView.setVisibility(View.VISIBLE);
        playingView.setVisibility(View.GONE);
        replayView.setVisibility(View.GONE);
        release();
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(App.getAppContext());
        // Captured locally so each listener acts on the player it was registered on, even after a
        // later play call replaces the field.
        AliPlayer player = aliyunVodPlayer;
        aliyunVodPlayer.setOnPreparedListener(() -> {
            loadingView.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
            replayView.setVisibility(View.GONE);
            player.start();
        });
        aliyunVodPlayer.setOnCompletionListener(() -> {
            loadingView.setVisibility(View.GONE);
            playingView.setVisibility(View.GONE);
            replayView.setVisibility(View.VISIBLE);
            player.release();
            // The field is cleared only if it still refers to this player, so a newer player
            // started meanwhile is kept.
            if (aliyunVodPlayer == player) {
                aliyunVodPlayer = null;
            }
        });
        // After an error the player stays alive until the next play or release call.
        aliyunVodPlayer.setOnErrorListener(errorInfo -> {
            loadingView.setVisibility(View.GONE);
            playingView.setVisibility(View.GONE);
            replayView.setVisibility(View.VISIBLE);
            ToastUtils.showShort("播放出错");
        });
        UrlSource source = new UrlSource();
        source.setUri(url);
        aliyunVodPlayer.enableHardwareDecoder(true);
        aliyunVodPlayer.setDataSource(source);
        aliyunVodPlayer.prepare();
    }

    public void play(String url) {
        // Plays with no completion listener.
        play(url, null);
    }

    public void play(String url, IPlayer.OnCompletionListener listener) {
        release();
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(App.getAppContext());
        aliyunVodPlayer.reset();
        aliyunVodPlayer.setOnCompletionListener(listener);
        aliyunVodPlayer.setOnErrorListener(errorInfo -> ToastUtils.showShort("播放出错"));
        UrlSource source = new UrlSource();
        source.setUri(url);
        aliyunVodPlayer.enableHardwareDecoder(true);
        aliyunVodPlayer.setDataSource(source);
        aliyunVodPlayer.prepare();
        // With auto-play on, playback starts when preparation finishes, without the prepared
        // listener the view overload uses.
        aliyunVodPlayer.setAutoPlay(true);
    }

    public void pause() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.pause();
        }
    }

    public void stop() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
        }
    }

    /**
     * Calling this with no player does nothing. Nulling the field keeps pause and stop from acting
     * on a released player.
     */
    public void release() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
    }

    /**
     * 单例
     */
    private static class SingletonInstance {
        private static final AliPlayerHelper INSTANCE = new AliPlayerHelper();
    }


}
