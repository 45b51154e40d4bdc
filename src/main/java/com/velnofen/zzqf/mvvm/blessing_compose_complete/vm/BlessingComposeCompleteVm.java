/*
 * Drives the compose-complete screen. init() styles the progress square and posts the compose
 * request built from the operator id and the bundle fields. When the response arrives, its result
 * is stored in blessingComposedModel. A runnable then animates progress toward 100% on the handler
 * and finally reveals the audio row and send button. blessingComposedModel stays null until that
 * response, and esc, play and send all check it to tell whether the result is ready.
 */
package com.velnofen.zzqf.mvvm.blessing_compose_complete.vm;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.utils.AlertUtils;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing_compose.domain.dto.BlessingComposeResDTO;
import com.velnofen.zzqf.mvvm.blessing_compose_complete.biz.IBlessingComposeCompleteBiz;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.sdk.ali.player.AliPlayerHelper;
import com.velnofen.zzqf.tool.gif.GifHelper;

public class BlessingComposeCompleteVm {

    private IBlessingComposeCompleteBiz iBlessingComposeCompleteBiz;
    /**
     * Null until the compose response is parsed; it serves as the composition-finished flag for
     * esc, play and send.
     */
    private BlessingComposeResDTO.RetObjBean blessingComposedModel;
    /**
     * Percent shown on the square and in the text; only the runnable changes it.
     */
    private int progress = 0;
    /**
     * Created on the thread that builds the view model (the activity's initView), so posted
     * runnables run there and may touch views.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            // Each tick adds 1 and reschedules itself after 50 ms, so 0 to 100 takes about 5 s
            // when nothing holds it.
            progress += 1;
            iBlessingComposeCompleteBiz.getSquareProgressView().setProgress(progress);
            iBlessingComposeCompleteBiz.getProgressTv().setText("进度" + progress + "%");
            if (progress < 100) {
                // Holds at 99 until the GIF preload reports success. Stepping back to 98 makes the
                // next tick show 99 again, so 99 repeats every 50 ms. Only once the preload
                // succeeds does 99 advance to 100.
                if (progress == 99) {
                    if (!GifHelper.getInstance().isPreloadSuccess()) {
                        progress -= 1;
                    }
                }
                handler.postDelayed(this, 50);
            } else {
                // Reached at 100; the runnable is not posted again. It repeats the last update,
                // then shows the audio row and the completed title ("audio composition complete")
                // in place of the progress text.
                iBlessingComposeCompleteBiz.getSquareProgressView().setProgress(progress);
                iBlessingComposeCompleteBiz.getProgressTv().setText( "进度" + progress + "%");
                iBlessingComposeCompleteBiz.getLayoutAudioPlay().setVisibility(View.VISIBLE);
                iBlessingComposeCompleteBiz.getProcessTitleTv().setText("音频合成完成");
                iBlessingComposeCompleteBiz.getProgressTv().setVisibility(View.GONE);
                iBlessingComposeCompleteBiz.getSendBtn().setVisibility(View.VISIBLE);
            }
        }
    };

    public BlessingComposeCompleteVm(IBlessingComposeCompleteBiz iBlessingComposeCompleteBiz) {
        this.iBlessingComposeCompleteBiz = iBlessingComposeCompleteBiz;
    }

    public void init(){
        iBlessingComposeCompleteBiz.getSquareProgressView().setColor(Color.WHITE);
        iBlessingComposeCompleteBiz.getSquareProgressView().setWidthInDp(5);
        compose();
    }

    private void compose(){

        // Bundle.getString yields null for any key missing from the bundle.
        RetrofitClient.getInstance().post(Constant.BLESSING_COMPOSE)
                .upJson(ParamHelper.getInstance()
                        .add("memberKey",OperatorHelper.getInstance().getOperator().getId())
                        .add("templateKey",iBlessingComposeCompleteBiz.getParamBundle().getString("templateKey"))
                        .add("imageUrl",iBlessingComposeCompleteBiz.getParamBundle().getString("imageUrl"))
                        .add("imageKey",iBlessingComposeCompleteBiz.getParamBundle().getString("imageKey"))
                        .add("imageName",iBlessingComposeCompleteBiz.getParamBundle().getString("imageName"))
                        .add("videoKey",iBlessingComposeCompleteBiz.getParamBundle().getString("videoKey"))
                        .add("content",iBlessingComposeCompleteBiz.getParamBundle().getString("content"))
                        .get())
                .execute(new StringCallback(iBlessingComposeCompleteBiz) {
                    @Override
                    public void onStringRes(String stringRes) {
                        // Once the result is set, play, send and esc treat the composition as
                        // done, even while the progress animation is still running.
                        BlessingComposeResDTO blessingComposeResDTO = GsonUtils.fromJson(stringRes,BlessingComposeResDTO.class);
                        blessingComposedModel = blessingComposeResDTO.getRetObj();
                        // The animation starts only after the server reply, so the bar stays at 0
                        // while the request is pending.
                        handler.post(runnable);
                    }
                });
    }

    public void esc(){
        // Before the reply arrives, asks whether to quit while composition is in progress. The
        // screen finishes only from the dialog's callback.
        if(blessingComposedModel == null){
            AlertUtils.showAlert(iBlessingComposeCompleteBiz.getActivity(),"系统提示", "合成进行中，是否退出？", (dialog, which) -> {
                iBlessingComposeCompleteBiz.getActivity().finish();
            });
        } else {
            iBlessingComposeCompleteBiz.getActivity().finish();
        }
    }

    public void play(){
        // Ignored until the compose result exists. The synthesized audio path is joined to
        // BASE_URL, and the indicators and play icon are passed along for the player to update.
        if(blessingComposedModel == null) return;
        AliPlayerHelper.getInstance().play(
                Constant.BASE_URL + blessingComposedModel.getSynthesisUrl(),
                iBlessingComposeCompleteBiz.getLoadingIndicatorView(),
                iBlessingComposeCompleteBiz.getPlayingIndicatorView(),
                iBlessingComposeCompleteBiz.getPlayIv());
    }

    public void send(){
        if(blessingComposedModel == null) return;

        // Finishes this screen, then posts event code 4 followed by code 3, which carries the
        // composed record's id.
        iBlessingComposeCompleteBiz.getActivity().finish();
        EventManager.sendMessage(EventMessage.builder().code(4).build());
        EventManager.sendMessage(EventMessage.builder().code(3).content(blessingComposedModel.getId()).build());
    }

    public void onDestroy(){
        // Called from the activity's onDestroy so no queued tick runs against destroyed views.
        if(handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
