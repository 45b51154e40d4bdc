package com.velnofen.zzqf.mvvm.blessing_compose.domain.dto;

import lombok.Data;

/**
 * A composed blessing: its image, text and synthesized audio, paths relative to the server.
 */
@Data
public class BlessingComposeResDTO {

    private Object exception;
    private RetObjBean retObj;
    private Boolean success;

    @Data
    public static class RetObjBean {

        private String id;
        private String imageUrl;
        private String content;
        private String synthesisUrl;
    }
}
