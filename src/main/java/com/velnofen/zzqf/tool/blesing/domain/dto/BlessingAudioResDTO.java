/*
 * One reply type covers both shapes: a single template arrives in retObj and a list in retList,
 * and whichever is absent stays null.
 */
package com.velnofen.zzqf.tool.blesing.domain.dto;

import com.velnofen.zzqf.tool.blesing.domain.model.BlessingAudioModel;

import java.util.List;

import lombok.Data;

/**
 * Describe：祝福语音模板（列表或单个）
 */
@Data
public class BlessingAudioResDTO {

    private boolean success;

    private BlessingAudioModel retObj;

    private List<BlessingAudioModel> retList;
}
