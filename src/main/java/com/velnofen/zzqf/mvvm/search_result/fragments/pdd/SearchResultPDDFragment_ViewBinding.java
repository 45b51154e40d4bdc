/*
 * Binds and clears the three views of SearchResultPDDFragment. The constructor looks up each view
 * by id in the inflated layout and casts it to its field type. unbind sets those fields back to
 * null.
 */
package com.velnofen.zzqf.mvvm.search_result.fragments.pdd;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultPDDFragment_ViewBinding implements Unbinder {
    private SearchResultPDDFragment target;

    public SearchResultPDDFragment_ViewBinding(SearchResultPDDFragment target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType fails with an error that names the quoted field
        // when the id is absent or has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toTopIv = Utils.findRequiredViewAsType(source, R.id.toTopIv, "field 'toTopIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchResultPDDFragment target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.toTopIv = null;
    }

}
