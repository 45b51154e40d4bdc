/*
 * Lombok data holder for a response that carries a success flag and a total, plus a single object
 * with a music file's cover, file and wave URLs, size and expires value.
 */
package com.velnofen.zzqf.mvvm.blessing_music.model;

import java.util.List;

import lombok.Data;

@Data
public class MusicFileModel {

    private Object exception;
    private List<?> retList;
    private RetObjBean retObj;
    private Boolean success;
    private Integer total;

    @Data
    public static class RetObjBean {
        private String coverUrl;
        private Long expires;
        private Integer fileSize;
        private String fileUrl;
        private String musicId;
        private String waveUrl;

    }
}
