/*
 * Binds a BlessingFragment to its root view. It fills viewPager2 and both tab buttons, and gives
 * hot_btn and focus_btn debounced listeners that forward to the fragment's onClick. Both buttons
 * are kept in fields so unbind can remove their listeners after nulling the fragment's fields; a
 * second unbind throws.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class BlessingFragment_ViewBinding implements Unbinder {
    private BlessingFragment target;

    private View view2131231231;
    private View view2131231181;

    @UiThread
    public BlessingFragment_ViewBinding(BlessingFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
        // One lookup serves both the field and the listener; castView throws if the view is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.hot_btn, "field 'hotBtn' and method 'onClick'");
        target.hotBtn = Utils.castView(view, R.id.hot_btn, "field 'hotBtn'", Button.class);
        view2131231231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.focus_btn, "field 'focusBtn' and method 'onClick'");
        target.focusBtn = Utils.castView(view, R.id.focus_btn, "field 'focusBtn'", Button.class);
        view2131231181 = view;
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
        BlessingFragment target = this.target;
        // this.target is cleared below, so this check rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.hotBtn = null;
        target.focusBtn = null;

        // Clearing the listener removes the anonymous listener's reference to the fragment.
        view2131231231.setOnClickListener(null);
        view2131231231 = null;
        view2131231181.setOnClickListener(null);
        view2131231181 = null;
    }
}
