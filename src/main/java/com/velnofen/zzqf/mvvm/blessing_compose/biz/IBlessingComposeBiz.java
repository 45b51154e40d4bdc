/*
 * Declares what the compose screen exposes to its view model: the launch bundle, the typed text,
 * either an image path list or a video path, and the widgets the view model drives for audio
 * playback, video playback, loading indicators and progress. The getters hand back live views
 * rather than copies of their state.
 */
package com.velnofen.zzqf.mvvm.blessing_compose.biz;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public interface IBlessingComposeBiz extends IMyBaseBiz {


    Bundle getParamBundle();

    TextView getAudioNameTv();

    String getContent();

    RecyclerView getRecyclerView();

    SurfaceView getSurfaceView();

    /**
     * Filled only in image mode; a video-mode screen returns null here.
     */
    ArrayList<String> getImgPaths();

    String getVideoPath();

    ImageView getPlayVideoIV();

    ImageView getVideoCoverIv();

    CheckBox getAddressCb();

    ImageView getPlayIv();
    AVLoadingIndicatorView getLoadingIndicator();
    AVLoadingIndicatorView getPlayingIndicator();
    RelativeLayout getProgressLayout();
    /**
     * The activity implementation posts the update through runOnUiThread, so it can be called from
     * a worker thread.
     */
    void setProgressValue(int progress);

    LifecycleOwner getLifecycleOwner();
}
