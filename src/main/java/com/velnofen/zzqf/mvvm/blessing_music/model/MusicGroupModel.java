/*
 * Lombok data holder for a response listing music groups, each with an id, a name and a cover URL,
 * alongside a success flag and a total.
 */
package com.velnofen.zzqf.mvvm.blessing_music.model;

import java.util.List;

import lombok.Data;

@Data
public class MusicGroupModel {

    private Object exception;
    private List<RetObjBean> retList;
    private Boolean success;
    private Integer total;

    @Data
    public static class RetObjBean {

        private String coverUrl;
        private String groupId;
        private String groupName;

    }
}
