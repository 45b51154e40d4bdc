/*
 * Content item read by CommunityDataAdapter, with Lombok generating accessors, a builder and
 * constructors. The adapter shows `distance` as meters and uses `type` 1 to hide the play icon.
 * Empty `address` together with zero `latitude` and `longitude` hides the location row. An empty
 * `source` falls back to the app name.
 */
package com.velnofen.zzqf.mvvm.nav_community.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CommunityDataModel {
    /**
     * id
     */
    private String id;
    /**
     * 类型
     */
    private int type;
    /**
     * 封面地址
     */
    private String coverUrl;
    /**
     * 标题
     */
    private String title;
    /**
     * 作者
     */
    private String author;
    /**
     * 来源
     */
    private String source;
    /**
     * 评论数量
     */
    private int commentCount;
    /**
     * 点赞数量
     */
    private int praiseCount;
    /**
     * true：已点赞
     */
    private boolean praise;
    /**
     * 地址
     */
    private String address;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 距离
     */
    private double distance;
}
