/*
 * Shows toast-like popups from the popup_toast_custom layout, with an optional icon resource and a
 * title that are written into the view just before each show. The static helpers build a popup on
 * the application context and set it not to close on outside touches. They give it a background
 * color of 0, show it and close it 1500 ms later. showText also hides the icon view before
 * showing.
 */
package com.velnofen.zzqf.common.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.App;

import razerdp.basepopup.BasePopupWindow;

public class MyToastUtils extends BasePopupWindow {


    /**
     * Zero means no icon was given, so onPreShow keeps whatever image the layout declares.
     */
    private int icon = 0;
    private String title;

    public MyToastUtils(Context context, int icon, String title) {
        super(context);

        this.icon = icon;
        this.title = title;

    }
    
    public MyToastUtils(Context context, String title) {
        super(context);
        this.title = title;
    }
    

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_toast_custom);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    /**
     * Writing the views here rather than in the constructor applies the current icon and title
     * every time the popup is shown.
     */
    @Override
    protected boolean onPreShow() {
        if (icon != 0) {
            ImageView iconIv = getContentView().findViewById(R.id.iconIv);
            iconIv.setImageResource(icon);
        }

        TextView titleTv = getContentView().findViewById(R.id.titleTv);
        titleTv.setText(title);

        return super.onPreShow();
    }

    /**
     * GONE removes the icon from layout entirely, so the title takes its space; showText calls
     * this before showing.
     */
    public void hideIcon() {
        getContentView().findViewById(R.id.iconIv).setVisibility(View.GONE);
    }

    public static void showSuccess(String title) {

        MyToastUtils myToastUtils = new MyToastUtils(App.getAppContext(), title);
        myToastUtils.setOutSideDismiss(false);
        myToastUtils.setBackgroundColor(0);
        myToastUtils.showPopupWindow();

        // Each call posts its own dismiss, so toasts shown one after another each close 1.5 s
        // after their own show.
        new Handler().postDelayed(() -> myToastUtils.dismiss(), 1500);
    }

    public static void showText(String title) {

        MyToastUtils myToastUtils = new MyToastUtils(App.getAppContext(), title);
        myToastUtils.setOutSideDismiss(false);
        myToastUtils.setBackgroundColor(0);
        myToastUtils.hideIcon();
        myToastUtils.showPopupWindow();

        new Handler().postDelayed(() -> myToastUtils.dismiss(), 1500);
    }

}
