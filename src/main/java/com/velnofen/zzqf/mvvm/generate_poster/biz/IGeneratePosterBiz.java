/*
 * Contract the poster screen implements, exposing its commodity model, its rounded root layout and
 * its QR code image view on top of IMyBaseBiz.
 */
package com.velnofen.zzqf.mvvm.generate_poster.biz;

import android.widget.ImageView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.mvvm.generate_poster.model.GeneralPosterCommodityModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public interface IGeneratePosterBiz extends IMyBaseBiz {

    GeneralPosterCommodityModel getGeneralPosterCommodityModel();

    QMUIRoundLinearLayout getLayoutMain();

    ImageView getQrCodeIv();
}
