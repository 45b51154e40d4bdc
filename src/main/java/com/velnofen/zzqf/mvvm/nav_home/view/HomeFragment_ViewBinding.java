/*
 * Binds HomeFragment to its layout. The constructor looks up the eight views by id in the given
 * root and stores them in the fragment's fields. It then attaches one debouncing click listener
 * per shortcut view, each forwarding to HomeFragment.onClick. Every clickable view is kept in a
 * field so unbind can detach its listener. unbind also nulls the fragment's view fields and drops
 * the target, and a second unbind throws IllegalStateException.
 */
package com.velnofen.zzqf.mvvm.nav_home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.velnofen.zzqf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The listeners made in bindClick read this field, not the constructor parameter, each time a
     * click arrives. It is cleared first in unbind.
     */
    private HomeFragment target;

    private View viewLayoutSearch;
    private View viewLayoutJD;
    private View viewLayoutTB;
    private View viewLayoutPDD;
    private View viewLayoutChainChange;
    private View viewGoBlessingTv;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nestedSv, "field 'nestedSv'", NestedScrollView.class);
        target.toTopIv = Utils.findRequiredViewAsType(source, R.id.toTopIv, "field 'toTopIv'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.layoutMarqueeView = Utils.findRequiredViewAsType(source, R.id.layoutMarqueeView, "field 'layoutMarqueeView'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JzvdStd.class);
        // These six ids match the cases in HomeFragment.onClick; an id bound here but absent from
        // that switch would be forwarded and ignored.
        viewLayoutSearch = bindClick(source, R.id.layoutSearch);
        viewLayoutJD = bindClick(source, R.id.layoutJD);
        viewLayoutTB = bindClick(source, R.id.layoutTB);
        viewLayoutPDD = bindClick(source, R.id.layoutPDD);
        viewLayoutChainChange = bindClick(source, R.id.layoutChainChange);
        viewGoBlessingTv = bindClick(source, R.id.goBlessingTv);
    }

    private View bindClick(View source, int id) {
        // The description names the onClick method in the error raised when the id is missing.
        View view = Utils.findRequiredView(source, id, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap triggers one action, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Returned so the constructor can keep the view for unbind.
        return view;
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // target is nulled before anything else, so any later unbind trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.nestedSv = null;
        target.toTopIv = null;
        target.banner = null;
        target.marqueeView = null;
        target.layoutMarqueeView = null;
        target.recyclerView = null;
        target.videoPlayer = null;

        // Each listener is removed before the reference is dropped, so the view no longer holds a
        // listener that forwards into the fragment.
        viewLayoutSearch.setOnClickListener(null);
        viewLayoutSearch = null;
        viewLayoutJD.setOnClickListener(null);
        viewLayoutJD = null;
        viewLayoutTB.setOnClickListener(null);
        viewLayoutTB = null;
        viewLayoutPDD.setOnClickListener(null);
        viewLayoutPDD = null;
        viewLayoutChainChange.setOnClickListener(null);
        viewLayoutChainChange = null;
        viewGoBlessingTv.setOnClickListener(null);
        viewGoBlessingTv = null;
    }
}
