/*
 * One news list row, mapped by Gson with Lombok accessors. Implementing IMarqueeItem lets the same
 * objects feed a marquee view directly, showing only the title.
 */
package com.velnofen.zzqf.tool.news.domain.model;

import com.sunfusheng.marqueeview.IMarqueeItem;

import lombok.Data;

/**
 * Describe：资讯列表项
 */
@Data
public class NewsModel implements IMarqueeItem {

    private String id;

    private String title;

    private String digest;// 摘要

    private String coverImg;// 相对路径

    private String authorName;

    private String source;

    private int commentNum;

    private int praiseNum;

    private boolean praised;// 当前用户是否已点赞

    private String address;

    private double latitude;

    private double longitude;

    private double distance;// 与当前位置的距离（米）

    /**
     * 首页快报跑马灯显示标题
     */
    @Override
    public CharSequence marqueeMessage() {
        return title;
    }
}
