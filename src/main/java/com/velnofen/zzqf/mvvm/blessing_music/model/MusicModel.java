/*
 * Holds a music listing result: a success flag, a total count and a list of tracks, each with
 * artists, composers, covers, tags and priced versions. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString for every class here.
 */
package com.velnofen.zzqf.mvvm.blessing_music.model;

import java.util.List;

import lombok.Data;

@Data
public class MusicModel {

    private Object exception;
    private List<RetListBean> retList;
    private Object retObj;
    private Boolean success;
    private Integer total;

    @Data
    public static class RetListBean {

        private String albumId;
        private String albumName;
        /**
         * Wildcard list: elements can be read only as Object, and only null can be added.
         */
        private List<?> arranger;
        private List<ArtistBean> artist;
        private Integer auditionBegin;
        private Integer auditionEnd;
        private List<?> author;
        private Integer bpm;
        private List<ComposerBean> composer;
        private List<CoverBean> cover;
        private String coverUrl;
        private Integer duration;
        private String intro;
        private String musicId;
        private String musicName;
        private List<TagBean> tag;
        private List<VersionBean> version;

        /*  本地标记当前音乐是否在播放 */
        private boolean isPlaying;

        private String voiceUrl;

        @Data
        public static class ArtistBean {

            private String avatar;
            private String code;
            private String name;

        }

        @Data
        public static class ComposerBean {

            private String avatar;
            private String code;
            private String name;

        }

        @Data
        public static class CoverBean {

            private String size;
            private String url;

        }

        @Data
        public static class TagBean {

            /**
             * Tags nest one level through ChildBean, whose own child list is untyped.
             */
            private List<ChildBean> child;
            private Integer tagId;
            private String tagName;


            @Data
            public static class ChildBean {

                private List<?> child;
                private Integer tagId;
                private String tagName;

            }
        }

        @Data
        public static class VersionBean {

            private Integer auditionBegin;
            private Integer auditionEnd;
            private Integer duration;
            private Integer free;
            private Boolean majorVersion;
            private String musicId;
            private String name;
            private Integer price;

        }
    }
}
