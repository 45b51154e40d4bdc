/*
 * Contract that the community details screen fulfils for its view model: the routed type and key
 * that select the item, plus the video player, text views, comment box, praise icon, comment list,
 * location card and web container that the view model fills in, on top of what IMyBaseBiz
 * supplies.
 */
package com.velnofen.zzqf.mvvm.community_details.biz;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface ICommunityDetailsBiz extends IMyBaseBiz {
    int getType();

    String getKey();

    JzvdStd getVideoPlayer();

    TextView getTitleTv();

    TextView getWatchCountTv();

    TextView getCommentCountTv();

    TextView getPraiseCountTv();

    TextView getAuthorTv();

    TextView getDateTv();

    TextView getAllCommentTv();

    EditText getCommentEt();

    ImageView getPraiseIv();

    Button getWatchMoreBtn();

    RecyclerView getRecyclerView();

    CardView getLayoutLocation();

    TextView getAddressTv();

    TextView getDistanceTv();

    LinearLayout getWebLayout();

}
