/*
 * Wires DatePickerPopup to its content view: it assigns the picker field, routes confirm-button
 * clicks through a debouncing listener to onClick, and undoes both in unbind.
 */
package com.velnofen.zzqf.mvvm.profit_detail.popup;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aigestudio.datepicker.views.DatePicker;

import com.velnofen.zzqf.R;

public class DatePickerPopup_ViewBinding implements Unbinder {
    private DatePickerPopup target;

    /**
     * Keeps the confirm button so unbind can remove its listener.
     */
    private View view7f080138;

    @UiThread
    public DatePickerPopup_ViewBinding(DatePickerPopup target, View source) {
        this.target = target;

        View view;
        target.picker = Utils.findRequiredViewAsType(source, R.id.main_dp, "field 'picker'", DatePicker.class);
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        view7f080138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DatePickerPopup target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picker = null;

        view7f080138.setOnClickListener(null);
        view7f080138 = null;
    }
}
