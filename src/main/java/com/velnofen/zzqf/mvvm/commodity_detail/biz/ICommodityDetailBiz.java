/*
 * Contract between the commodity detail screen and its view model. It exposes the screen's source
 * and key, plus the banner, text views and share-status layout that the view model fills.
 */
package com.velnofen.zzqf.mvvm.commodity_detail.biz;

import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.youth.banner.Banner;

public interface ICommodityDetailBiz extends IMyBaseBiz {
    /**
     * In the activity this is parsed from the router's "source" string argument.
     */
    int getSource();
    String getKey();
    Banner getBanner();
    TextView getPriceTv();
    TextView getCouponTv();
    TextView getPromotionIncomeTv();
    TextView getNameTv();
    TextView getOriginPriceTv();
    TextView getCommentTv();
    TextView getCommodityCodeTv();
    TextView getCommodityCopyWritingTv();
    QMUIRoundRelativeLayout getLayoutShareStatus();
    TextView getShareStatusTv();
}
