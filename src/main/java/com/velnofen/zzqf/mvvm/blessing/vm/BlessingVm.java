/*
 * Runs the blessing screen: a default video, a stream of comments shown one at a time as a
 * barrage, a send box that adds the user's own comment, and a composed-blessing playback. init
 * must be called first. It wires the send key and starts the default-video request, whose response
 * stores the video and then builds the barrage. The barrage is fed by one Handler loop that moves
 * comments from allCommentModelList into the visible commentModelList at a random interval. It
 * fetches the next page only when the cursor reaches the end. The flags fetching and destroyed,
 * together with destroy, keep this loop from running twice or after the screen is gone.
 */
package com.velnofen.zzqf.mvvm.blessing.vm;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JzvdStd;

import com.aliyun.player.IPlayer;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.proxy.HttpCacheProxy;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.adapter.BarrageAdapter;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingBiz;
import com.velnofen.zzqf.mvvm.blessing.popup.BlessingAudioPopup;
import com.velnofen.zzqf.mvvm.blessing_compose.domain.dto.BlessingComposeResDTO;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.sdk.ali.player.AliPlayerHelper;
import com.velnofen.zzqf.tool.blesing.callback.BlessingCallback;
import com.velnofen.zzqf.tool.blesing.domain.dto.BlessingDefaultVideoResDTO;
import com.velnofen.zzqf.tool.blesing.helper.BlessingHelper;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;
import com.velnofen.zzqf.tool.gif.GifHelper;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import razerdp.basepopup.BasePopupWindow;

import tyrantgit.explosionfield.ExplosionField;

/**
 * 祝福
 */
public class BlessingVm {

    IBlessingBiz iBlessingBiz;
    BarrageAdapter barrageAdapter;
    private ExplosionField mExplosionField;
    private BlessingDefaultVideoResDTO.RetObjBean defaultBlessingVideo;
    /**
     * Every comment fetched so far, plus the user's own, in display order. The cursor index points
     * at the next one to show.
     */
    List<CommentModel> allCommentModelList;
    /**
     * The list the adapter shows. It grows one comment per timer tick.
     */
    List<CommentModel> commentModelList;
    private int page = 1;
    /**
     * Comments are fetched two per page, and the page number only advances once every fetched
     * comment has been shown.
     */
    private int pageSize = 2;
    private BlessingAudioPopup blessingAudioPopup;

    public BlessingVm(IBlessingBiz iBlessingBiz) {
        this.iBlessingBiz = iBlessingBiz;
    }

    public void init() {

        // 发送键
        iBlessingBiz.getContentEt().setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Sending does nothing until the default video has loaded, because the comment is
                // posted against its id.
                if (!StrUtils.isEmpty(iBlessingBiz.getContentEt().getText().toString()) && defaultBlessingVideo != null) {
                    BlessingHelper.getInstance().requestAddBlessingComment(iBlessingBiz, defaultBlessingVideo.getId(), iBlessingBiz.getContentEt().getText().toString().trim(), new BlessingCallback() {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            // Stops the barrage timer so no fetched comment slips in ahead of the
                            // user's own. It is posted again after the insert unless a fetch is pending.
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(() -> {
                                CommentModel commentModel = new CommentModel();
                                commentModel.setUserName(OperatorHelper.getInstance().getOperator().getNickName());
                                commentModel.setContent(iBlessingBiz.getContentEt().getText().toString().trim());
                                commentModelList.add(commentModel);
                                // Inserting at the cursor and then advancing it marks the user's
                                // comment as already shown. For example, with 5 fetched and index
                                // 2, it lands at position 2, index becomes 3, and the next tick
                                // shows the comment that was at 2.
                                allCommentModelList.add(index, commentModel);
                                barrageAdapter.setDiffNewData(commentModelList);
                                iBlessingBiz.getBarrageRv().scrollToPosition(barrageAdapter.getItemCount() - 1);
                                iBlessingBiz.getContentEt().setText("");
                                index++;
                                // While a fetch is pending, its callback restarts the timer.
                                // Posting here as well would run two loops.
                                if (!fetching) {
                                    handler.postDelayed(runnable, timers[random.nextInt(10)]);
                                }
                            }, 500);
                        }
                    });
                    // Returning true consumes the send action. Any other action, or an empty box,
                    // returns false and keeps the default handling.
                    return true;
                }
            }
            return false;
        });

        mExplosionField = ExplosionField.attach2Window(iBlessingBiz.getActivity());

        initVideo();
    }


    /**
     * 显示祝福音频popup
     */
    public void showBlessingPopup() {

        if (defaultBlessingVideo == null) {
            return;
        }

        // The popup is created once and reused on later calls.
        blessingAudioPopup = blessingAudioPopup == null ? new BlessingAudioPopup(iBlessingBiz) : blessingAudioPopup;
        blessingAudioPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                JzvdStd.goOnPlayOnResume();

            }
        });
        blessingAudioPopup.showPopupWindow();
        // The video is paused while the popup is up, and the dismiss listener above resumes it.
        JzvdStd.goOnPlayOnPause();
    }

    /**
     * 刷新弹出的音频popup的心语
     */
    public void refreshHeartPopupAccount() {
        // Requires showBlessingPopup to have run at least once, since the popup is created there.
        blessingAudioPopup.refreshAccount();
    }

    /**
     * 请求默认祝福视频
     */
    private void initVideo() {
        // 默认祝福
        BlessingHelper.getInstance().requestDefaultBlessingVideo(iBlessingBiz, new BlessingCallback() {
            @Override
            public void onCallback(BlessingDefaultVideoResDTO.RetObjBean bean) {
                super.onCallback(bean);

                // 播放祝福视频
                defaultBlessingVideo = bean;
                String url = Constant.BASE_URL + bean.getVideoUrl();
                // The video is played through the local caching proxy's URL rather than straight
                // from the server.
                String proxyUrl = HttpCacheProxy.getInstance().getProxy().getProxyUrl(url);
                iBlessingBiz.getVideoPlayer().setUp(proxyUrl, "");
                iBlessingBiz.getVideoPlayer().posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iBlessingBiz.getVideoPlayer().startVideo();
                PicassoHelper.load(Constant.BASE_URL + bean.getCoverUrl(), iBlessingBiz.getVideoPlayer().posterImageView);

                // 祝福评论弹幕
                initBarrageRv();
            }
        });
    }

    /**
     * 初始化弹幕
     */
    private void initBarrageRv() {

        allCommentModelList = new ArrayList<>();
        commentModelList = new ArrayList<>();

        barrageAdapter = new BarrageAdapter(R.layout.adapter_blessing_barrage, commentModelList);
        barrageAdapter.setAnimationEnable(true);
        // With first-only off, items animate every time they are bound, not only on first
        // appearance.
        barrageAdapter.setAnimationFirstOnly(false);
        barrageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        iBlessingBiz.getBarrageRv().setLayoutManager(new LinearLayoutManager(iBlessingBiz.getActivity()));

        barrageAdapter.setAnimationEnable(true);
        // This is set after ScaleIn, so AlphaIn is the animation in place when the adapter is
        // attached.
        barrageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        iBlessingBiz.getBarrageRv().setAdapter(barrageAdapter);

        requestBlessingComment();
    }

    /**
     * 请求弹幕祝福
     */
    private void requestBlessingComment() {
        // Set before the request, and cleared only when a non-empty page arrives, so the send path
        // knows a callback will restart the timer.
        fetching = true;
        BlessingHelper.getInstance().requestBlessingComment(iBlessingBiz, defaultBlessingVideo.getId(), page, pageSize, new BlessingCallback() {
            @Override
            public void onCallback(List<CommentModel> list) {
                super.onCallback(list);
                // After destroy, a late response must not post the timer again.
                if (destroyed) {
                    return;
                }
                if (list.size() > 0) {
                    fetching = false;
                    allCommentModelList.addAll(list);
                    handler.postDelayed(runnable, timers[random.nextInt(10)]);
                } else {
                    // An empty page retries the same page after 5 seconds, so the barrage waits
                    // for new comments rather than advancing.
                    handler.postDelayed(() -> requestBlessingComment(), 5000);
                }
            }
        });
    }

    /**
     * Ten delays from 600 to 1500 ms. random.nextInt(10) picks one for each tick, so the barrage
     * rhythm varies.
     */
    int[] timers = new int[]{600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500};
    Random random = new Random();
    int index = 0;
    private boolean fetching;
    private boolean destroyed;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * object has to be created on a Looper thread such as the main thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (index < allCommentModelList.size()) {
                commentModelList.add((allCommentModelList.get(index)));
                barrageAdapter.setDiffNewData(commentModelList);
                iBlessingBiz.getBarrageRv().scrollToPosition(barrageAdapter.getItemCount() - 1);
                // Posts the next tick before the cursor moves. Both happen in the same run, so the
                // next tick still sees the advanced index.
                handler.postDelayed(this, timers[random.nextInt(10)]);
                index++;
            } else {
                // Stops the loop here, and the next page's callback restarts it.
                handler.removeCallbacks(runnable);
                page++;
                requestBlessingComment();
            }
        }
    };

    /**
     * 祝福合成
     */
    public void requestBlessing(String text) {
        BlessingHelper.getInstance().requestMyBlessing(iBlessingBiz, text, new BlessingCallback() {
            @Override
            public void onCallback(BlessingComposeResDTO.RetObjBean bean) {
                super.onCallback(bean);

                // Removes leftover explosion particles and restores the scale and alpha the
                // previous explosion left on the content view, so it can be shown again.
                mExplosionField.clear();
                iBlessingBiz.getLayoutBlessingContent().setScaleX(1);
                iBlessingBiz.getLayoutBlessingContent().setScaleY(1);
                iBlessingBiz.getLayoutBlessingContent().setAlpha(1);
                iBlessingBiz.getLayoutBlessingContent().setVisibility(View.VISIBLE);

                PicassoHelper.load(OperatorHelper.getInstance().getOperator().getImageUrl(), iBlessingBiz.getAvatarIv());
                iBlessingBiz.getNameTv().setText(OperatorHelper.getInstance().getOperator().getNickName());
                PicassoHelper.load(Constant.BASE_URL + bean.getImageUrl(), iBlessingBiz.getImageIv());
                iBlessingBiz.getContentTv().setText(bean.getContent());

                iBlessingBiz.getVideoPlayer().startVideo();
                // The video keeps playing muted while the composed audio plays through the
                // separate player.
                iBlessingBiz.getVideoPlayer().setMute(true);
                AliPlayerHelper.getInstance().play(Constant.BASE_URL + bean.getSynthesisUrl(), new IPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        iBlessingBiz.getVideoPlayer().setMute(false);
                        AliPlayerHelper.getInstance().release();
                        GifHelper.getInstance().playOnce(iBlessingBiz.getActivity(), iBlessingBiz.getGifIv());
                        // Explodes only a visible view, so a second completion does not animate an
                        // already hidden one.
                        if (iBlessingBiz.getLayoutBlessingContent().getVisibility() == View.VISIBLE) {
                            mExplosionField.explode(iBlessingBiz.getLayoutBlessingContent());
                        }
                        iBlessingBiz.getLayoutBlessingContent().setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public void destroy() {
        destroyed = true;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            // Also drops the pending retry and user-comment posts, which are separate lambdas that
            // removeCallbacks(runnable) does not cover.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
