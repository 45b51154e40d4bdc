/*
 * Wraps the blessing server calls: the default blessing video, the blessing comment list and
 * adding a comment, the audio list, generating audio from text, and loading a blessing by key.
 * Each method posts to one endpoint from Constant, most with a JSON body built by ParamHelper. The
 * string reply is parsed with Gson into a response DTO, and one field is handed to a single
 * BlessingCallback method. The only field is the constant bizType, used by both comment requests.
 * Requests tied to the user attach the current operator's id or sysKey.
 */
package com.velnofen.zzqf.tool.blesing.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing_compose.domain.dto.BlessingComposeResDTO;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.blesing.callback.BlessingCallback;
import com.velnofen.zzqf.tool.blesing.domain.dto.BlessingAudioResDTO;
import com.velnofen.zzqf.tool.blesing.domain.dto.BlessingDefaultVideoResDTO;
import com.velnofen.zzqf.tool.comment_praise.domain.dto.CommentResDTO;

public class BlessingHelper {

    public static BlessingHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private BlessingHelper() {

    }

    private static class SingletonInstance {
        /**
         * Built lazily by the holder idiom: created on the first getInstance call, once, under JVM
         * class-initialization rules.
         */
        private static final BlessingHelper INSTANCE = new BlessingHelper();
    }

    /**
     * Sent as bizType by both comment requests here; CommentPraiseHelper sends 100 to the same
     * comment endpoints.
     */
    private final int bizType = 200;

    /**
     * 获取默认祝福视频
     */
    public void requestDefaultBlessingVideo(IMyBaseBiz baseBiz, BlessingCallback blessingCallback) {
        // The post carries no body; the endpoint alone selects the default video.
        RetrofitClient.getInstance()
                .post(Constant.GET_DEFAULT_BLESSING_VIDEO)
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BlessingDefaultVideoResDTO blessingVideoResDTO = GsonUtils.fromJson(response, BlessingDefaultVideoResDTO.class);
                        // A reply without retObj is dropped, so onCallback is not invoked at all.
                        if (blessingVideoResDTO.getRetObj() != null) {
                            blessingCallback.onCallback(blessingVideoResDTO.getRetObj());
                        }
                    }
                });
    }

    /**
     * 获取祝福评论列表
     */
    public void requestBlessingComment(IMyBaseBiz baseBiz, String bizKey, int page, int limit, BlessingCallback blessingCallback) {
        // page and limit are passed as given. Unlike CommentPraiseHelper, no has-next flag is
        // derived here; the caller only gets the list.
        RetrofitClient.getInstance()
                .post(Constant.COMMENT_LIST)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizKey", bizKey)
                                .add("page", page)
                                .add("limit", limit)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        CommentResDTO commentResDTO = GsonUtils.fromJson(response, CommentResDTO.class);
                        // A null retList is dropped rather than delivered as an empty list.
                        if (commentResDTO.getRetList()!=null) {
                            blessingCallback.onCallback(commentResDTO.getRetList());
                        }

                    }
                });
    }

    /**
     * 发布祝福评论
     */
    public void requestAddBlessingComment(IMyBaseBiz baseBiz, String bizKey, String content, BlessingCallback blessingCallback) {
        // userKey is the operator's sysKey, while the account and my-blessing requests send
        // getId() as memberKey.
        RetrofitClient.getInstance()
                .post(Constant.ADD_COMMENT)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizKey", bizKey)
                                .add("userKey", OperatorHelper.getInstance().getOperator().getSysKey())
                                .add("content", content)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        // The reply body is not parsed; onSuccess fires for every response that
                        // reaches onStringRes.
                        blessingCallback.onSuccess();
                    }
                });
    }

    /**
     * 获取音频列表
     */
    public void requestBlessingAudio(IMyBaseBiz baseBiz, int page, int limit, BlessingCallback blessingCallback) {
        // Shares its name with the text-to-audio request below; the two differ only by taking page
        // and limit or a String.
        RetrofitClient.getInstance()
                .post(Constant.GET_BLESSING_AUDIO_LIST)
                .upJson(
                        ParamHelper.getInstance()
                                .add("page", page)
                                .add("limit", limit)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BlessingAudioResDTO audioResDTO = GsonUtils.fromJson(response, BlessingAudioResDTO.class);
                        // retList is forwarded without a null check, unlike the comment list. It
                        // goes to the List overload of onAudioCallback.
                        blessingCallback.onAudioCallback(audioResDTO.getRetList());
                    }
                });
    }

    /**
     * 生成祝福音频
     */
    public void requestBlessingAudio(IMyBaseBiz baseBiz, String content, BlessingCallback blessingCallback) {
        // The text goes up as a raw string body through upString, not as a ParamHelper JSON
        // object.
        RetrofitClient.getInstance()
                .post(Constant.GET_BLESSING_AUDIO)
                .upString(content)
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BlessingAudioResDTO audioResDTO = GsonUtils.fromJson(response, BlessingAudioResDTO.class);
                        // retObj goes to the single-audio overload of onAudioCallback, not the
                        // list one.
                        blessingCallback.onAudioCallback(audioResDTO.getRetObj());
                    }
                });
    }

    /**
     * 根据key 获取祝福
     */
    public void requestMyBlessing(IMyBaseBiz baseBiz, String key, BlessingCallback blessingCallback) {

        // Sends the operator's id as memberKey together with the blessing key.
        RetrofitClient.getInstance()
                .post(Constant.MY_BLESSING)
                .upJson(
                        ParamHelper.getInstance()
                                .add("memberKey", OperatorHelper.getInstance().getOperator().getId())
                                .add("key", key)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BlessingComposeResDTO myBlessingVideoResDTO = GsonUtils.fromJson(response, BlessingComposeResDTO.class);
                        // Unlike the default-video request, retObj is forwarded without checking
                        // it, so a null value reaches onCallback.
                        blessingCallback.onCallback(myBlessingVideoResDTO.getRetObj());
                    }
                });
    }
}
