/*
 * Gson target for the banner list: a success flag plus BannerModel entries in retList.
 */
package com.velnofen.zzqf.mvvm.nav_home.domain.dto;

import com.velnofen.zzqf.mvvm.nav_home.domain.model.BannerModel;

import java.util.List;

import lombok.Data;

/**
 * 轮播图列表
 */
@Data
public class BannerResDTO {

    private boolean success;
    private List<BannerModel> retList;
}
