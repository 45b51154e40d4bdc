/*
 * Declares the result callbacks for blessing requests. The onAudioCallback and onCallback
 * overloads differ only by parameter type, so the argument type the helper passes decides which
 * one runs.
 */
package com.velnofen.zzqf.tool.blesing.callback;

import com.velnofen.zzqf.mvvm.blessing_compose.domain.dto.BlessingComposeResDTO;
import com.velnofen.zzqf.tool.blesing.domain.dto.BlessingDefaultVideoResDTO;
import com.velnofen.zzqf.tool.blesing.domain.model.BlessingAudioModel;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;

import java.util.List;

public interface IBlessingCallback {

    /**
     * 获取音频列表
     */
    void onAudioCallback(List<BlessingAudioModel> list);

    /**
     * Receives a single audio result, from the text-to-audio request, as opposed to the paged list
     * overload.
     */
    void onAudioCallback(BlessingAudioModel audio);

    /**
     * 回调默认的祝福视频
     */
    void onCallback(BlessingDefaultVideoResDTO.RetObjBean defaultBlessingVideo);

    /**
     * 有些操作不需要返回数据只回调成功
     */
    void onSuccess();

    /**
     * 获取祝福评论列表
     */
    void onCallback(List<CommentModel> commentList);

    /**
     * 回调我的祝福视频
     */
    void onCallback(BlessingComposeResDTO.RetObjBean retObj);
}
