/*
 * Gson target for a voice template; each voiceList entry carries one relative voiceUrl.
 */
package com.velnofen.zzqf.tool.blesing.domain.model;

import java.util.List;

import lombok.Data;

/**
 * Describe：祝福语音模板
 */
@Data
public class BlessingAudioModel {

    private String id;

    private String content;// 名称

    private String coverUrl;// 相对路径

    private String endUrl;// 结束时播放的gif，相对路径

    private int loveScore;// 所需爱心值（分）

    private List<VoiceListBean> voiceList;

    /**
     * Because the field is transient, Gson neither reads nor writes it and Lombok leaves it out of
     * equals and hashCode, so it is false after parsing.
     */
    private transient boolean playing;// 本地：是否正在试听

    @Data
    public static class VoiceListBean {

        private String voiceUrl;// 相对路径
    }
}
