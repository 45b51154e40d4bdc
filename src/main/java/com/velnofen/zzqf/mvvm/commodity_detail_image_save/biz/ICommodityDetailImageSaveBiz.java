/*
 * Contract the screen offers its view model: the base screen operations plus the RecyclerView that
 * the view model configures.
 */
package com.velnofen.zzqf.mvvm.commodity_detail_image_save.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface ICommodityDetailImageSaveBiz extends IMyBaseBiz {
    RecyclerView getRecyclerView();
}
