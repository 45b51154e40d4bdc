/*
 * Plays a list of audio URLs one after another with a single MediaPlayer and shows its state on up
 * to three views. Callers chain url(), then the views, optionally addLifecycleObserver, then
 * play(). url() clears the views, so they must be set after it. Each clip is prepared
 * asynchronously, and the next one starts when it completes. An error, a bad URL or the end of the
 * list calls stop.
 */
package com.velnofen.zzqf.utils.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Describe：顺序播放一组音频（一段祝福由多段语音组成）。
 * 准备中显示 loadingView，播放中显示 playingView，空闲时显示 originImageView。
 */
public class AudioManager implements LifecycleEventObserver {

    /**
     * A single instance for the whole process, so starting a new sequence anywhere stops the
     * previous one.
     */
    private static final AudioManager INSTANCE = new AudioManager();

    private String[] urls = new String[0];

    /**
     * Index in urls of the clip being prepared or played.
     */
    private int index;

    private MediaPlayer mediaPlayer;

    /**
     * Set by pause or by a prepare that finishes in the background, and cleared by goOnPlay, which
     * depends on it.
     */
    private boolean paused;

    private AVLoadingIndicatorView loadingView;

    private AVLoadingIndicatorView playingView;

    private ImageView originImageView;

    private LifecycleOwner lifecycleOwner;

    private AudioManager() {
    }

    public static AudioManager get() {
        return INSTANCE;
    }

    public AudioManager url(String... urls) {
        // 新的一组音频先停掉上一组，并恢复上一组的视图
        stop();
        this.urls = urls == null ? new String[0] : urls;
        // The previous sequence's views are dropped only after stop() has restored them.
        this.loadingView = null;
        this.playingView = null;
        this.originImageView = null;
        return this;
    }

    public AudioManager loadingView(AVLoadingIndicatorView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public AudioManager playingView(AVLoadingIndicatorView playingView) {
        this.playingView = playingView;
        return this;
    }

    public AudioManager originImageView(ImageView originImageView) {
        this.originImageView = originImageView;
        return this;
    }

    /**
     * 页面 onPause 时暂停，onDestroy 时停止
     */
    public AudioManager addLifecycleObserver(LifecycleOwner owner) {
        // Only one owner is observed at a time; the previous one is detached first.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        lifecycleOwner = owner;
        owner.getLifecycle().addObserver(this);
        return this;
    }

    public void play() {
        if (urls.length == 0) {
            return;
        }
        // play always restarts from the first clip.
        index = 0;
        playCurrent();
    }

    private void playCurrent() {
        // Each clip gets a new MediaPlayer, and the old one is released first.
        releasePlayer();
        paused = false;
        showState(true, false);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        try {
            mediaPlayer.setDataSource(urls[index]);
        } catch (Exception e) {
            // A URL that setDataSource rejects ends the whole sequence instead of skipping to the
            // next clip.
            stop();
            return;
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            // With no owner bound, playback starts as soon as preparation ends.
            if (lifecycleOwner != null
                    && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // 页面已不在前台：准备完成后保持暂停，可由 goOnPlay() 继续
                paused = true;
                showState(false, false);
                return;
            }
            showState(false, true);
            mp.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // With three URLs, clips 0, 1 and 2 play, and the third completion calls stop.
            index++;
            if (index < urls.length) {
                playCurrent();
            } else {
                stop();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            // Returning true marks the error as handled, so OnCompletion is not fired afterwards.
            return true;
        });
        mediaPlayer.prepareAsync();
    }

    public void pause() {
        // Pausing during preparation does nothing here because isPlaying is false, and paused
        // stays false.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
            showState(false, false);
        }
    }

    /**
     * 暂停后继续播放
     */
    public void goOnPlay() {
        // When paused is not set, a released or still-preparing player is never started.
        if (mediaPlayer != null && paused) {
            paused = false;
            mediaPlayer.start();
            showState(false, true);
        }
    }

    public void stop() {
        releasePlayer();
        paused = false;
        showState(false, false);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showState(boolean loading, boolean playing) {
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (playingView != null) {
            playingView.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
        if (originImageView != null) {
            // The idle image shows exactly when neither the loading view nor the playing view is
            // shown.
            originImageView.setVisibility(loading || playing ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
            // Only the destruction of the currently bound owner stops audio, so destroying an
            // older page leaves a newer page's sequence playing.
            if (owner == lifecycleOwner) {
                lifecycleOwner = null;
                stop();
                loadingView = null;
                playingView = null;
                originImageView = null;
            }
        }
    }
}
