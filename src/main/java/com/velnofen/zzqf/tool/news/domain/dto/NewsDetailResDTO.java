/*
 * Gson-mapped news detail whose retObj wraps the article and its distance. NewsHelper delivers
 * retObj only when it is non-null.
 */
package com.velnofen.zzqf.tool.news.domain.dto;

import lombok.Data;

/**
 * Describe：资讯详情
 */
@Data
public class NewsDetailResDTO {

    private boolean success;

    private RetObjBean retObj;

    @Data
    public static class RetObjBean {

        private NewsBean news;

        /**
         * A double in which -1 means unknown, so test for a negative value before showing a
         * distance.
         */
        private double distance;// 与当前位置的距离（米），未知为-1

        @Data
        public static class NewsBean {

            private String id;

            private String title;

            private String digest;

            private String content;// HTML

            private String coverImg;// 相对路径

            private String source;

            private String publishTime;

            private int hits;// 浏览数

            /**
             * An int flag rather than a boolean: compare it with 1 instead of treating any nonzero
             * value as video.
             */
            private int isVideo;// 1 视频

            private String videoUrl;// 相对路径

            private String address;

            private double latitude;

            private double longitude;
        }
    }
}
