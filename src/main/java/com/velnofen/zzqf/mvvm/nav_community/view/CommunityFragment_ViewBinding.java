/*
 * Connects CommunityFragment's annotated fields and its click handler to the inflated layout,
 * following ButterKnife's binding contract. The constructor looks up each view in source, assigns
 * it to the fragment's fields and attaches listeners to the three clickable views, each forwarding
 * to target.onClick. unbind reverses this by clearing the fragment's fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.velnofen.zzqf.mvvm.nav_community.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the flag that makes a second unbind fail.
     */
    private CommunityFragment target;

    /**
     * The clickable views are kept so that unbind can detach their listeners. Their names are used
     * as they stand.
     */
    private View view7f08028d;
    private View view7f08028e;
    private View view7f08011a;

    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // requested class. The message names the field, so the layout must contain every one of
        // these ids.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.typeArticleTv = Utils.findRequiredViewAsType(source, R.id.typeArticleTv, "field 'typeArticleTv'", TextView.class);
        target.typeArticleIv = Utils.findRequiredViewAsType(source, R.id.typeArticleIv, "field 'typeArticleIv'", ImageView.class);
        target.typeVideoTv = Utils.findRequiredViewAsType(source, R.id.typeVideoTv, "field 'typeVideoTv'", TextView.class);
        target.typeVideoIv = Utils.findRequiredViewAsType(source, R.id.typeVideoIv, "field 'typeVideoIv'", ImageView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        target.classificationRv = Utils.findRequiredViewAsType(source, R.id.classificationRv, "field 'classificationRv'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view7f08028d = Utils.findRequiredView(source, R.id.layoutTypeArticle, "method 'onClick'");
        // DebouncingOnClickListener collapses rapid repeated clicks, so the fragment's onClick
        // sees only one of them. Every listener then passes the clicked view, and onClick switches
        // on its id.
        view7f08028d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f08028e = Utils.findRequiredView(source, R.id.layoutTypeVideo, "method 'onClick'");
        view7f08028e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f08011a = Utils.findRequiredView(source, R.id.classificationIv, "method 'onClick'");
        view7f08011a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields keeps it from holding views after the binding is released.
        target.refreshLayout = null;
        target.typeArticleTv = null;
        target.typeArticleIv = null;
        target.typeVideoTv = null;
        target.typeVideoIv = null;
        target.searchEt = null;
        target.classificationRv = null;
        target.recyclerView = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so the
        // views no longer keep it reachable.
        this.view7f08028d.setOnClickListener(null);
        this.view7f08028d = null;
        this.view7f08028e.setOnClickListener(null);
        this.view7f08028e = null;
        this.view7f08011a.setOnClickListener(null);
        this.view7f08011a = null;
    }
}
