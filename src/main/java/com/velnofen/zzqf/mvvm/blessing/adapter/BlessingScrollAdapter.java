/*
 * Binds feed items that are either a video post or an image post. It hands the bound views to each
 * BlessingScrollModel so that other code can update that row directly. The attach and detach
 * callbacks track which item the user has settled on. They tell IBlessingVideoBiz which position
 * to scroll to and pause, and they share state across calls through nowPosition and lastPosition.
 */
package com.velnofen.zzqf.mvvm.blessing.adapter;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingVideoBiz;
import com.velnofen.zzqf.mvvm.blessing.domain.model.BlessingScrollModel;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.gif.GifHelper;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.widget.MarqueeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class BlessingScrollAdapter extends BaseQuickAdapter<BlessingScrollModel, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; the attach and detach callbacks call it.
     */
    private IBlessingVideoBiz iBlessingVideoBiz;

    public BlessingScrollAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BlessingScrollAdapter(int layoutResId, List<BlessingScrollModel> data, IBlessingVideoBiz iBlessingVideoBiz) {
        super(layoutResId, data);
        this.iBlessingVideoBiz = iBlessingVideoBiz;
        // Taps on these views go to the list's child click listener rather than being handled
        // here.
        addChildClickViewIds(R.id.commentNumTv, R.id.zanNumTv, R.id.shareNumTv, R.id.statusTv, R.id.avatarIv, R.id.surfaceView);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlessingScrollModel item) {
        // Any exception while binding is printed and swallowed, which leaves the row partly bound.
        try {

            // Shown counts add the real and false numbers, and a total of 0 or less shows the
            // label text instead. For example, 0 likes plus 0 false likes shows 点赞.
            int zanNum = item.getLikeNum() + item.getFalseLikeNum();
            int shareNum = item.getShareNum() + item.getFalseShareNum();
            holder.setText(R.id.contentTv, item.getContent())
                    .setText(R.id.locationTv, item.getAddress())
                    .setText(R.id.nameTv, item.getName())
                    .setText(R.id.musicTv, item.getVoiceName())
                    .setText(R.id.zanNumTv, zanNum <= 0 ? "点赞" : zanNum + "")
                    .setText(R.id.commentNumTv, item.getDiscussNum() <= 0 ? "评论" : item.getDiscussNum() + "")
                    .setText(R.id.shareNumTv, shareNum <= 0 ? "分享" : shareNum + "");
            ImageView avatarIv = holder.getView(R.id.avatarIv);
            PicassoHelper.load(item.getIcon(), avatarIv);
            holder.getView(R.id.zanNumTv).setSelected(item.getLike());
            // Storing these views in the model lets other code update this row without going
            // through the adapter.
            item.setGifImageView(holder.getView(R.id.gifIv));
            item.setPlayIv(holder.getView(R.id.playIv));
            item.setZanNumTv(holder.getView(R.id.zanNumTv));
            item.setCommentNumTv(holder.getView(R.id.commentNumTv));
            item.setShareNumTv(holder.getView(R.id.shareNumTv));
            item.setStatusTv(holder.getView(R.id.statusTv));
            item.setCoverIv(holder.getView(R.id.coverIv));
            // A followed author gets an empty, selected status button; otherwise the button shows
            // 关注 and is unselected.
            if (item.getAttention()) {
                holder.setText(R.id.statusTv, "");
                holder.getView(R.id.statusTv).setSelected(true);
            } else {
                holder.setText(R.id.statusTv, "关注");
                holder.getView(R.id.statusTv).setSelected(false);
            }

            if (item.getAddress() != null && item.getAddress().length() > 0)
                holder.setVisible(R.id.locationTv, true);
            else
                holder.setVisible(R.id.locationTv, false);

            // The follow button is hidden on the current operator's own posts, matched by member
            // key.
            if (OperatorHelper.getInstance().getOperator().getId().equals(item.getMemberKey()))
                holder.getView(R.id.statusTv).setVisibility(View.GONE);
            else
                holder.getView(R.id.statusTv).setVisibility(View.VISIBLE);


            // Only a non-empty end url is preloaded, prefixed with Constant.BASE_URL.
            if (item.getEndUrl() != null && item.getEndUrl().length() > 0)
                GifHelper.getInstance().preLoad(Constant.BASE_URL + item.getEndUrl());

            MarqueeTextView musicTv = holder.getView(R.id.musicTv);
            musicTv.startScroll();

            SurfaceView surfaceView = holder.getView(R.id.surfaceView);
            item.setSurfaceView(surfaceView);

            // imageUrls holds paths joined by &&. For example, a.jpg&&b.jpg becomes two urls, each
            // prefixed with Constant.BASE_URL.
            List<String> images = new ArrayList<>();
            if (item.getImageUrls() != null) {
                String[] temp = item.getImageUrls().split("&&");
                for (int i = 0; i < temp.length; i++) {
                    images.add(Constant.BASE_URL + temp[i]);
                }
            }

            // Video posts show the surface, the progress views and a cover taken from the first
            // image url. Image posts show the banner instead and hide the cover.
            if (item.getVideo()) {

                surfaceView.setVisibility(View.VISIBLE);
                holder.getView(R.id.progressView).setVisibility(View.VISIBLE);
                holder.getView(R.id.imageBanner).setVisibility(View.GONE);
                QMUIProgressBar progressBar = holder.getView(R.id.progressBar);
                TextView progressTv = holder.getView(R.id.progressTv);
                item.setProgressBar(progressBar);
                item.setProgressTv(progressTv);
                PicassoHelper.load(images.get(0), holder.getView(R.id.coverIv));
                holder.setVisible(R.id.coverIv, true);
            } else {
                surfaceView.setVisibility(View.GONE);
                holder.getView(R.id.progressView).setVisibility(View.GONE);
                Banner imageBanner = holder.getView(R.id.imageBanner);
                // The banner adapter is set only when there is at least one image.
                if (images.size() > 0) {
                    imageBanner.setAdapter(new ImageAdapter(images))
                            .setIndicator(new CircleIndicator(getContext()));
                }
                imageBanner.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.coverIv, false);
            }
        LogUtils.d("onViewCover---");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtils.d("onViewAttachedToWindow---LayoutPosition:" + holder.getLayoutPosition());
        // nowPosition follows the most recently attached row. Position 0 is also scrolled to, and
        // every attached row is passed to pausePosition.
        nowPosition = holder.getLayoutPosition();
        if (nowPosition == 0)
            iBlessingVideoBiz.scrollToPosition(nowPosition);
        iBlessingVideoBiz.pausePosition(nowPosition);
    }

    public int lastPosition = 0;
    private int nowPosition = 0;

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtils.d("onViewDetachedFromWindow---LayoutPosition:" + holder.getLayoutPosition());
        // If the detached row is the latest attached one, the scroll goes back to lastPosition;
        // otherwise it goes to nowPosition, which then becomes lastPosition. For example, once
        // rows 0 and 1 are attached, nowPosition is 1: row 0 detaching scrolls to 1 and sets
        // lastPosition to 1, while row 1 detaching instead scrolls back to lastPosition.
        if (nowPosition == holder.getLayoutPosition()) {
            iBlessingVideoBiz.scrollToPosition(lastPosition);
        } else {
            iBlessingVideoBiz.scrollToPosition(nowPosition);
            lastPosition = nowPosition;
        }
    }
}
