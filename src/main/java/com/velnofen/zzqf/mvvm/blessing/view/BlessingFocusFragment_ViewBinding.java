/*
 * Fills a BlessingFocusFragment's refreshLayout and recyclerView fields from its root view by id,
 * with no click listeners; unbind clears both fields and rejects a second call.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlessingFocusFragment_ViewBinding implements Unbinder {
    private BlessingFocusFragment target;

    @UiThread
    public BlessingFocusFragment_ViewBinding(BlessingFocusFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type, naming the field in the error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlessingFocusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated unbind hits the check
        // above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
