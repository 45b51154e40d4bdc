/*
 * ButterKnife binding for TBAuthPopup. The constructor looks up the close and auth views in the
 * content view and routes clicks on both to target.onClick through debouncing listeners. unbind
 * detaches the listeners and drops every reference it holds.
 */
package com.velnofen.zzqf.sdk.ali.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class TBAuthPopup_ViewBinding implements Unbinder {
    private TBAuthPopup target;

    private View closeIvView;
    private View authBtnView;

    public TBAuthPopup_ViewBinding(TBAuthPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the string names the bound method for that
        // error.
        view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
        closeIvView = view;
        // The debouncing listener ignores rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.authBtn, "method 'onClick'");
        authBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Because target is nulled first, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeIvView.setOnClickListener(null);
        closeIvView = null;
        authBtnView.setOnClickListener(null);
        authBtnView = null;
    }
}
