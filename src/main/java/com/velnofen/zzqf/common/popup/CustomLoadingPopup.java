/*
 * Shows a loading popup built from the popup_custom_loading layout, with a title that can be
 * replaced, and closes it after a fixed timeout. Each showPopupWindow call clears any close still
 * pending on the shared handler and schedules a new one, so showing the popup again restarts the
 * countdown.
 */
package com.velnofen.zzqf.common.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.velnofen.zzqf.R;

import razerdp.basepopup.BasePopupWindow;

public class CustomLoadingPopup extends BasePopupWindow {


    public CustomLoadingPopup(Context context) {
        super(context);
    }

    /**
     * A null title leaves the layout's own text in place.
     */
    public void setTitle(String title) {
        if (title != null) {
            TextView titleTv = getContentView().findViewById(R.id.titleTv);
            titleTv.setText(title);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_custom_loading);
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Dropping earlier callbacks stops a close scheduled by an earlier show from cutting the
        // restarted wait short.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // The check skips dismiss when the popup was already closed before the timeout ran.
            if (isShowing()) {
                dismiss();
            }
        }, timer);
    }


    /**
     * 12 * 1000 gives a 12000 ms wait before the automatic close.
     */
    private final int timer = 12 * 1000;

    private final Handler handler = new Handler();
}
