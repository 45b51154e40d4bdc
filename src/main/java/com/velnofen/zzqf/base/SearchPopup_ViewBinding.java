package com.velnofen.zzqf.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

/**
 * Wires SearchPopup's views to its fields and click handler. The constructor finds the required
 * views, fills contentTv, and routes clicks on both buttons to onClick. unbind reverses this once.
 */
public class SearchPopup_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null marks the bindings as cleared.
     */
    private SearchPopup target;
    private View closeBtnView;
    private View searchBtnView;

    public SearchPopup_ViewBinding(final SearchPopup target, View source) {
        this.target = target;
        // Fails if contentTv is missing or is not a TextView.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onClick'");

        closeBtnView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onClick'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchPopup target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentTv = null;

        // Removing the listeners keeps the button views from holding a reference to the popup
        // after unbinding.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}
