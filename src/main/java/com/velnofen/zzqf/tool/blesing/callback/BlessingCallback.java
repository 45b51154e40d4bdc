/*
 * Gives empty bodies for every IBlessingCallback method. A caller can subclass it and override
 * only the result its request produces, and any other callback is silently ignored.
 * BlessingHelper's methods all take this class rather than the interface.
 */
package com.velnofen.zzqf.tool.blesing.callback;

import com.velnofen.zzqf.mvvm.blessing_compose.domain.dto.BlessingComposeResDTO;
import com.velnofen.zzqf.tool.blesing.domain.dto.BlessingDefaultVideoResDTO;
import com.velnofen.zzqf.tool.blesing.domain.model.BlessingAudioModel;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;

import java.util.List;

public class BlessingCallback implements IBlessingCallback {

    @Override
    public void onAudioCallback(BlessingAudioModel audio) {
    }

    /**
     * Receives retList from the paged audio request, which forwards it without a null check.
     */
    @Override
    public void onAudioCallback(List<BlessingAudioModel> list) {

    }

    @Override
    public void onCallback(BlessingDefaultVideoResDTO.RetObjBean retObj) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onCallback(List<CommentModel> list) {

    }

    @Override
    public void onCallback(BlessingComposeResDTO.RetObjBean retObj) {

    }
}
