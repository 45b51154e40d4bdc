package com.velnofen.zzqf.mvvm.blessing.biz;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.widget.video_player.TikTokVideoPlayer;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import pl.droidsonroids.gif.GifImageView;

/**
 * View contract of the full-screen blessing page: the default video, the comment barrage and the
 * card of a composed blessing.
 */
public interface IBlessingBiz extends IMyBaseBiz {

    LinearLayout getLayoutBlessingContent();

    QMUIRadiusImageView2 getAvatarIv();

    TextView getNameTv();

    ImageView getImageIv();

    TextView getContentTv();

    TikTokVideoPlayer getVideoPlayer();

    EditText getContentEt();

    RecyclerView getBarrageRv();

    GifImageView getGifIv();

    LifecycleOwner getLifecycleOwner();
}
