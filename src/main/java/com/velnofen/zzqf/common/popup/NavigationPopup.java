/*
 * Offers navigation to one destination through either of two external map apps, from a bottom
 * sheet built from popup_navigation. The constructor stores the destination's coordinates and
 * name, and ButterKnife wires the three buttons to onClick once the view exists. A map button
 * checks whether that app's package is installed. It then either starts the app with a URI
 * carrying the destination, or shows a short toast saying the app is not installed.
 */
package com.velnofen.zzqf.common.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.zzqf.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class NavigationPopup extends BasePopupWindow {

    private double longitude;
    private double latitude;
    private String address;


    /**
     * Arguments come longitude first, but both URIs write latitude before longitude.
     */
    public NavigationPopup(Context context, double longitude, double latitude, String address) {
        super(context);
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_navigation);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }
    
    /**
     * The sheet slides up from the bottom over 200 ms.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    /**
     * Exit uses the downward translation with the same 200 ms duration.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    @OnClick({R.id.baiduMapNavTv, R.id.gaodeMapNavTv, R.id.cancelTv})
    public void onClick(View view) {
        // Dismissing before the switch closes the sheet for every button, so the cancel id needs
        // no case of its own.
        dismiss();
        switch (view.getId()) {
            case R.id.baiduMapNavTv:

                boolean isAppInstalled = AppUtils.isAppInstalled("com.baidu.BaiduMap");
                if (isAppInstalled) {
                    Intent intent = new Intent();

                    // The address is URI-encoded so spaces or separators in it cannot break the
                    // query; e.g. latitude 31.2, longitude 121.5 and address "A B" give
                    // "latlng:31.2,121.5|name:A%20B" followed by fixed coord_type, mode and src
                    // parameters.
                    intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                            + latitude + ","
                            + longitude + "|name:"
                            + Uri.encode(address) +// 终点
                            "&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo"));

                    getContext().startActivity(intent);

                } else {
                    // The toast text says this map app is not installed.
                    ToastUtils.showShort("未安装百度地图");
                }

                break;

            case R.id.gaodeMapNavTv:

                // Same pattern for the second app: dlat and dlon carry the destination, dname the
                // encoded address, and dev and t are passed as fixed zeros.
                boolean gaodeIsApp = AppUtils.isAppInstalled("com.autonavi.minimap");
                if (gaodeIsApp) {
                    Intent intent = new Intent();
                    //将功能Scheme以URI的方式传入data
                    intent.setData(Uri.parse("amapuri://route/plan/?"
                            + "dlat=" + latitude
                            + "&dlon=" + longitude
                            + "&dname=" + Uri.encode(address)
                            + "&dev=0"
                            + "&t=0"));

                    getContext().startActivity(intent);

                } else {
                    ToastUtils.showShort("未安装高德地图");
                }
                break;
        }
    }
}
