/*
 * Gson target whose retObj is the nested RetObjBean; its video and cover paths are relative and
 * need a base before loading.
 */
package com.velnofen.zzqf.tool.blesing.domain.dto;

import lombok.Data;

/**
 * Describe：默认祝福视频
 */
@Data
public class BlessingDefaultVideoResDTO {

    private boolean success;

    private RetObjBean retObj;

    @Data
    public static class RetObjBean {

        private String id;

        private String videoUrl;// 相对路径

        private String coverUrl;// 相对路径
    }
}
