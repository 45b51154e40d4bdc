/*
 * Connects AdvanceFragment to its views. The constructor finds three views by id under the given
 * root and stores them in the fragment's fields, and unbind later clears those fields.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanceFragment_ViewBinding implements Unbinder {
    private AdvanceFragment target;

    public AdvanceFragment_ViewBinding(AdvanceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted field name is used in that error.
        target.topRv = Utils.findRequiredViewAsType(source, R.id.topRv, "field 'topRv'", RecyclerView.class);
        target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottomRv, "field 'bottomRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AdvanceFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topRv = null;
        target.bottomRv = null;
        target.refreshLayout = null;
    }
}
