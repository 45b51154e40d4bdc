/*
 * Shows a popup inflated from the check-upgrade layout. The constructor turns outside dismissal
 * off, so a touch outside the popup does not close it.
 */
package com.velnofen.zzqf.mvvm.nav_mine.popup;

import android.content.Context;
import android.view.View;

import com.velnofen.zzqf.R;

import razerdp.basepopup.BasePopupWindow;

public class CheckUpgradePopup extends BasePopupWindow {

    public CheckUpgradePopup(Context context) {
        super(context);
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_check_upgrade);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

}
