package com.velnofen.zzqf.mvvm.nav_home.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 轮播图
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BannerModel {

    /**
     * 1 京东，2 淘宝，3 拼多多，4 详情（redirectUrl 为资讯id）
     */
    private int type;

    private String redirectUrl;// 跳转地址

    private String imageUrl;// 图片
}
