/*
 * Gson target for a paged comment response: retList holds one page of CommentModel entries, each
 * with its author's key, name and icon; the boxed fields stay null when absent.
 */
package com.velnofen.zzqf.mvvm.blessing.domain.dto;

import java.util.List;

import lombok.Data;

/**
 * One page of a blessing's comments.
 */
@Data
public class BlessingCommentDTO {

    private Object exception;
    private List<CommentModel> retList;
    private Object retObj;
    private Boolean success;
    private Integer total;

    @Data
    public static class CommentModel {

        private String id;
        private String memberKey;
        private String name;
        private String icon;
        private String content;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String time;
    }
}
