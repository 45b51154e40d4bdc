/*
 * Popup opened from the bind-phone step when the user has no invite code. It inflates
 * popup_no_invite_code, ignores taps outside its content, and closes through its cancel icon.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.popup;

import android.content.Context;
import android.view.View;

import com.velnofen.zzqf.R;

import razerdp.basepopup.BasePopupWindow;

public class NoInviteCodePopup extends BasePopupWindow {


    public NoInviteCodePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_no_invite_code);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Because outside taps are disabled, the cancel icon is the way to close the popup by
        // touch.
        setOutSideDismiss(false);
        findViewById(R.id.cancelIv).setOnClickListener(v->dismiss());
    }
}
