/*
 * Defines what the compose-complete screen exposes to its view model. That covers the routed
 * parameter bundle, the audio-play and progress widgets, the send button and a lifecycle owner.
 * getActivity(), which the view model also calls, comes from IMyBaseBiz.
 */
package com.velnofen.zzqf.mvvm.blessing_compose_complete.biz;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.widget.SquareProgressView;
import com.wang.avi.AVLoadingIndicatorView;

public interface IBlessingComposeCompleteBiz extends IMyBaseBiz {

    Bundle getParamBundle();

    LinearLayout getLayoutAudioPlay();

    ImageView getPlayIv();

    AVLoadingIndicatorView getLoadingIndicatorView();

    AVLoadingIndicatorView getPlayingIndicatorView();

    SquareProgressView getSquareProgressView();

    TextView getProcessTitleTv();

    TextView getProgressTv();

    Button getSendBtn();

    LifecycleOwner getLifecycleOwner();
}
