// Stand-in for the Aliyun player's AliPlayer (com.aliyun.player): no media is decoded or shown.
// It keeps the player's state: prepare() reads the source's duration from the host's
// MediaMetadataRetriever (10 s when the source tells none; a source that cannot be opened gives
// the error callback) and answers prepared on the main looper, starting at once if start() or
// autoplay was asked for. While playing, the position advances with the main looper's clock and is
// reported every 500 ms as a CurrentPosition info; at the end it loops or completes.
package com.aliyun.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;

public class AliPlayer implements IPlayer {

    private static final long DEFAULT_DURATION_MS = 10_000;
    private static final long TICK_MS = 500;

    private enum State { IDLE, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, RELEASED }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private State state = State.IDLE;
    private String uri;
    private boolean loop;
    private boolean autoPlay;
    private boolean startWhenPrepared;
    private long duration;
    private long position;
    private int generation;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    AliPlayer() {
    }

    public void setDataSource(UrlSource source) {
        if (state == State.RELEASED) {
            return;
        }
        main.removeCallbacks(tick);
        generation++;
        uri = source.getUri();
        state = State.IDLE;
        duration = 0;
        position = 0;
        startWhenPrepared = false;
    }

    public void prepare() {
        if (state == State.RELEASED) {
            return;
        }
        state = State.PREPARING;
        int prepareGeneration = ++generation;
        // Unlike the Aliyun player, whose prepare returns at once and loads the source in the
        // background, this stub reads the duration on the calling thread, so an http source holds
        // up the caller while its metadata is fetched.
        long sourceDuration = readDuration(uri);
        main.post(() -> {
            if (prepareGeneration != generation) {
                return;
            }
            if (sourceDuration < 0) {
                state = State.IDLE;
                if (onErrorListener != null) {
                    // The error passed here has no code or message, unlike the player's own
                    // ErrorInfo, which carries both.
                    onErrorListener.onError(new ErrorInfo());
                }
                return;
            }
            duration = sourceDuration;
            position = Math.min(position, duration);
            state = State.PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (state == State.PREPARED && (autoPlay || startWhenPrepared)) {
                start();
            }
        });
    }

    public void start() {
        switch (state) {
            case IDLE:
            case PREPARING:
                startWhenPrepared = true;
                break;
            case COMPLETED:
                position = 0;
                // fall through: plays again from the start
            case PREPARED:
            case PAUSED:
                state = State.STARTED;
                main.removeCallbacks(tick);
                main.postDelayed(tick, TICK_MS);
                break;
            default:
                break;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == State.STARTED) {
            state = State.PAUSED;
            main.removeCallbacks(tick);
        }
    }

    public void stop() {
        startWhenPrepared = false;
        if (state != State.RELEASED && state != State.IDLE) {
            state = State.STOPPED;
            main.removeCallbacks(tick);
            generation++;
            position = 0;
        }
    }

    public void reset() {
        if (state != State.RELEASED) {
            main.removeCallbacks(tick);
            generation++;
            state = State.IDLE;
            uri = null;
            duration = 0;
            position = 0;
            startWhenPrepared = false;
        }
    }

    public void release() {
        main.removeCallbacks(tick);
        generation++;
        state = State.RELEASED;
    }

    /**
     * Seeking only moves the kept position; no frame is decoded and no seek-complete callback
     * follows.
     */
    public void seekTo(long positionMs) {
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
    }

    public long getDuration() {
        return state == State.IDLE || state == State.PREPARING ? 0 : duration;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Nothing is heard, so muting changes nothing.
     */
    public void setMute(boolean mute) {
    }

    /**
     * Nothing is drawn on the surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Does nothing here, where the Aliyun player draws the current frame again.
     */
    public void redraw() {
    }

    /**
     * The scale mode is ignored in this stub.
     */
    public void setScaleMode(ScaleMode scaleMode) {
    }

    /**
     * Decoder and cache settings are ignored in this stub.
     */
    public void enableHardwareDecoder(boolean enable) {
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    private void tick() {
        if (state != State.STARTED) {
            return;
        }
        position = Math.min(position + TICK_MS, duration);
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        }
        if (state != State.STARTED) {
            return;
        }
        if (position >= duration) {
            if (loop) {
                position = 0;
            } else {
                state = State.COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
                return;
            }
        }
        main.postDelayed(tick, TICK_MS);
    }

    /**
     * The source's duration in ms, or -1 when it cannot be opened.
     */
    private static long readDuration(String uri) {
        if (uri == null || uri.isEmpty()) {
            return -1;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                retriever.setDataSource(uri, new HashMap<>());
            } else {
                retriever.setDataSource(uri);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? DEFAULT_DURATION_MS : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }
}
