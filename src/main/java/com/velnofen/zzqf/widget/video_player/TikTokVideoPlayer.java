/*
 * Extends the Jzvd standard player with a mute flag that is pushed to the media interface when it
 * is set, and pushed again once playback is prepared.
 */
package com.velnofen.zzqf.widget.video_player;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Describe：视频播放器，可静音（合成语音播放时静音视频）
 */
public class TikTokVideoPlayer extends JzvdStd {

    private boolean mute;

    public TikTokVideoPlayer(Context context) {
        super(context);
    }

    public TikTokVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    /**
     * Calling setMute before a media interface exists only records the flag; onPrepared applies it
     * later.
     */
    private void applyVolume() {
        if (mediaInterface != null) {
            // Both channels get the same volume: 0 when muted, 1 (full) otherwise.
            float volume = mute ? 0f : 1f;
            mediaInterface.setVolume(volume, volume);
        }
    }

    /**
     * 准备完成后按当前静音状态重新设置音量
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        applyVolume();
    }
}
