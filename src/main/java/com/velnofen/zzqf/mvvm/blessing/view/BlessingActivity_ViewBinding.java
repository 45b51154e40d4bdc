/*
 * Binds a BlessingActivity to its views. The one-argument constructor uses the window's decor view
 * as the root for lookups. The two-argument one fills the activity's nine view fields by id and
 * attaches debounced listeners for the video player, close icon, layoutBlessing and
 * icCloseContent, all forwarding to the activity's onClick. The four clickable views are held here
 * so unbind can detach their listeners; unbind clears the fields and rejects a second call.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.widget.video_player.TikTokVideoPlayer;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import pl.droidsonroids.gif.GifImageView;

public class BlessingActivity_ViewBinding implements Unbinder {
    private BlessingActivity target;

    private View view2131231306;
    private View view2131231011;
    private View view2131232077;
    private View view2131231232;

    @UiThread
    public BlessingActivity_ViewBinding(BlessingActivity target) {
        // The decor view is the top of the window's view tree, so the lookups search every view in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlessingActivity_ViewBinding(BlessingActivity target, View source) {
        this.target = target;

        View view;
        target.layoutBlessingContent = Utils.findRequiredViewAsType(source, R.id.layoutBlessingContent, "field 'layoutBlessingContent'", LinearLayout.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        // videoPlayer is both a field and a click target: it is found once, cast for the field,
        // and the same view gets the listener. castView throws if it is not a TikTokVideoPlayer.
        view = Utils.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer' and method 'onClick'");
        target.videoPlayer = Utils.castView(view, R.id.videoPlayer, "field 'videoPlayer'", TikTokVideoPlayer.class);
        view2131231306 = view;
        // Taps on the player reach onClick's videoPlayer case, which toggles playing and paused.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
        target.barrageRv = Utils.findRequiredViewAsType(source, R.id.barrageRv, "field 'barrageRv'", RecyclerView.class);
        target.gifIv = Utils.findRequiredViewAsType(source, R.id.gifIv, "field 'gifIv'", GifImageView.class);
        // closeIv, layoutBlessing and icCloseContent are only click targets, with no fields on the
        // activity.
        view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
        view2131231011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBlessing, "method 'onClick'");
        view2131232077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icCloseContent, "method 'onClick'");
        view2131231232 = view;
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
        BlessingActivity target = this.target;
        // this.target is nulled just below, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's getters return null, so the vm must not touch the views after
        // unbind.
        target.layoutBlessingContent = null;
        target.avatarIv = null;
        target.nameTv = null;
        target.imageIv = null;
        target.contentTv = null;
        target.videoPlayer = null;
        target.contentEt = null;
        target.barrageRv = null;
        target.gifIv = null;

        // Detaching each listener drops its reference to the activity.
        view2131231306.setOnClickListener(null);
        view2131231306 = null;
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
        view2131232077.setOnClickListener(null);
        view2131232077 = null;
        view2131231232.setOnClickListener(null);
        view2131231232 = null;
    }
}
