/*
 * Gson-mapped classification list. Each item's code is what a later list query filters on, and
 * NewsHelper replaces a null retList with an empty list.
 */
package com.velnofen.zzqf.tool.news.domain.dto;

import java.util.List;

import lombok.Data;

/**
 * Describe：资讯分类
 */
@Data
public class NewsClassificationResDTO {

    private boolean success;

    private List<RetListBean> retList;

    @Data
    public static class RetListBean {

        private String id;

        private String code;// 分类编码，按此编码查询资讯列表

        private String name;
    }
}
