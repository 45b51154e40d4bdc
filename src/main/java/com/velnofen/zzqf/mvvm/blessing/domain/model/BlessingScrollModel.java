/*
 * Serializable model for one scrolling blessing post: text, media URLs, author, counters and audio
 * fields. Live player and view references ride along as transient fields, so serialization carries
 * only the data. Three Boolean flags use hand-written accessors instead of Lombok's. Two getters
 * derive their results from other fields rather than returning their own field.
 */
package com.velnofen.zzqf.mvvm.blessing.domain.model;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import pl.droidsonroids.gif.GifImageView;

@Setter
@Getter
public class BlessingScrollModel implements java.io.Serializable {
    private String id;
    private boolean isFirst;
    private String content;
    private String videoUrl;
    private String imageUrls;
    /**
     * Lombok accessors are suppressed for these three Boolean flags; getVideo/setVideo,
     * getLike/setLike and getAttention/setAttention below replace them.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isVideo;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isLike;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isAttention;
    private String address;
    private String createTime;
    private String name;
    private String icon;
    private int likeNum;
    private int shareNum;
    private int discussNum;
    private String voiceUrl;
    private String voiceName;
    private String memberKey;
    private String templateKey;
    private String endUrl;
    private String inviteCode;
    private String otherMusicUrl;
    /**
     * Java serialization skips these transient player and view references, so after
     * deserialization they are null and must be attached again.
     */
    private transient AliPlayer videoPlayer;
    private transient GifImageView gifImageView;
    private transient SurfaceView surfaceView;
    private transient QMUIProgressBar progressBar;
    private transient TextView progressTv;
    private transient ImageView playIv;
    private boolean isPlaying;
    private transient TextView zanNumTv;
    private transient TextView commentNumTv;
    private transient TextView shareNumTv;
    private transient TextView statusTv;
    private boolean isPlayedGif;
    private int auditionBegin;
    private int auditionEnd;
    private transient ImageView coverIv;
    private int falseLikeNum;
    private int falseShareNum;

    /**
     * The result comes from videoUrl, not from isVideo: a non-null, non-empty URL gives true, and
     * null or "" gives false, so a value stored by setVideo is not read here.
     */
    public Boolean getVideo() {
        if (videoUrl != null && videoUrl.length() > 0) {
            return true;
        }
        return false;
    }

    public void setVideo(Boolean isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Returns the boxed field as stored, so it stays null unless setLike has been called.
     */
    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean isLike) {
        this.isLike = isLike;
    }

    public Boolean getAttention() {
        return isAttention;
    }

    public void setAttention(Boolean isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * A non-empty voiceName is returned as is; otherwise getName() is followed by a fixed suffix,
     * e.g. name "A" gives "A的作品原声", and a null name gives "null的作品原声".
     */
    public String getVoiceName() {
        if (voiceName != null && voiceName.length() > 0) {
            return voiceName;
        }
        return getName() + "的作品原声";
    }
}
