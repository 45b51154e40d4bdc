/*
 * Models a paged result envelope (exception, success flag, total count, a single object and a list
 * of sheets) with nested sheet, cover and tag types. Lombok's @Data generates the accessors,
 * equals, hashCode and toString for each class.
 */
package com.velnofen.zzqf.mvvm.blessing_music.model;

import java.util.List;

import lombok.Data;

@Data
public class MusicTypeModel {

    private Object exception;
    private List<RetListBean> retList;
    private Object retObj;
    private Boolean success;
    private Integer total;

    @Data
    public static class RetListBean {

        /**
         * A sheet can carry several covers, each pairing a size label with an image URL.
         */
        private List<CoverBean> cover;
        private String describe;
        private Integer free;
        private List<?> music;
        private Integer musicTotal;
        private Integer price;
        private Integer sheetId;
        private String sheetName;
        private List<TagBean> tag;
        private Integer type;

        @Data
        public static class CoverBean {

            private String size;
            private String url;

        }

        @Data
        public static class TagBean {

            private List<?> child;
            private Integer tagId;
            private String tagName;

        }
    }
}
