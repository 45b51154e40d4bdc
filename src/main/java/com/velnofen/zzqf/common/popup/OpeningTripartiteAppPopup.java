/*
 * Shows a brief notice that the app is switching to one of three shopping platforms, with that
 * platform's name and logo, then closes itself after two seconds. ButterKnife fills the title and
 * icon fields in onViewCreated. setSource must therefore run after the content view exists, or
 * those fields are still null.
 */
package com.velnofen.zzqf.common.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.R;

import razerdp.basepopup.BasePopupWindow;

public class OpeningTripartiteAppPopup extends BasePopupWindow {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.targetIconIv)
    ImageView targetIconIv;

    public OpeningTripartiteAppPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_opening_tripartite_app);
    }

    /**
     * Any value that matches neither the JD nor the TB constant falls back to the third name and
     * logo; e.g. COMMODITY_CHANNEL_TB gives the second name and ic_logo_tb. The title prefix means
     * "jumping to".
     */
    public void setSource(int platform) {
        String title = (platform == EnumType.COMMODITY_CHANNEL_JD) ? "京东" : ((platform == EnumType.COMMODITY_CHANNEL_TB) ? "淘宝" : "拼多多");
        titleTv.setText("正在跳转" + title);

        int img = (platform == EnumType.COMMODITY_CHANNEL_JD) ? R.drawable.ic_logo_jd : ((platform == EnumType.COMMODITY_CHANNEL_TB) ? R.drawable.ic_logo_tb : R.drawable.ic_logo_pdd);
        targetIconIv.setImageResource(img);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Each show posts its own 2000 ms dismiss on a new Handler.
        new Handler().postDelayed(() -> dismiss(), 2000);
    }

}
