/*
 * Connects a HeartRechargePopup to its layout. The constructor looks up the balance text and the
 * grid by id and stores them in the popup's fields. It then gives the recharge description,
 * confirm and cancel views debounced click listeners that all forward to the popup's single
 * onClick. The three clickable views are kept in fields so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class HeartRechargePopup_ViewBinding implements Unbinder {
    private HeartRechargePopup target;

    private View view2131231306;
    private View view2131232077;
    private View view2131231011;

    @UiThread
    public HeartRechargePopup_ViewBinding(HeartRechargePopup target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type; the quoted string names the member in that error.
        target.heartBalanceTv = Utils.findRequiredViewAsType(source, R.id.heartBalanceTv, "field 'heartBalanceTv'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        // Only the listener needs this view, so it is kept in a field here rather than on the
        // popup.
        view = Utils.findRequiredView(source, R.id.rechargeDescTv, "method 'onClick'");
        view2131231306 = view;
        // DebouncingOnClickListener drops further clicks until the current one is handled, so
        // rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        view2131232077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClick'");
        view2131231011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HeartRechargePopup target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on the already nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heartBalanceTv = null;
        target.gridView = null;

        // Removing the listener drops the anonymous listener's reference to the popup.
        view2131231306.setOnClickListener(null);
        view2131231306 = null;
        view2131232077.setOnClickListener(null);
        view2131232077 = null;
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
    }
}
