/*
 * Binds blessing audio choices in a list. Each row switches between a normal and a playing layout
 * based on isPlaying, and both layouts show the content and the love score. Each row also loads a
 * cover image and reports taps on its use button to the supplied callback, along with the row
 * position.
 */
package com.velnofen.zzqf.mvvm.blessing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velnofen.plib.list.adapter.CommonAdapter;
import com.velnofen.plib.list.convert.Converter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.callback.OnItemChildClickCallback;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.blesing.domain.model.BlessingAudioModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.PicassoHelper;

import java.util.List;

public class BlessingAudioChooseAdapter extends CommonAdapter<BlessingAudioModel> {

    private OnItemChildClickCallback onItemChildClickCallback;

    public BlessingAudioChooseAdapter(Context context,
                                      List<BlessingAudioModel> data,
                                      int itemLayoutId,
                                      OnItemChildClickCallback onItemChildClickCallback) {
        super(context, data, itemLayoutId);
        this.onItemChildClickCallback = onItemChildClickCallback;
    }

    @Override
    public void convert(Converter converter, BlessingAudioModel o, int position) {
        // Both layouts are filled on every bind, so toggling isPlaying and refreshing the row only
        // swaps which one is visible.
        converter.setVisible(R.id.layoutNormal, !o.isPlaying())
                .setVisible(R.id.layoutPlaying, o.isPlaying())
                .setText(R.id.normalNameTv, o.getContent())
                .setText(R.id.normalNumTv, AmountUtils.formatFen2Yuan(o.getLoveScore()))
                .setText(R.id.yellowNameTv, o.getContent())
                .setText(R.id.playingHeartNumTv, AmountUtils.formatFen2Yuan(o.getLoveScore()));
        ImageView coverIv = (ImageView) converter.getView(R.id.coverIv);
        // getCoverUrl is treated as a path and appended to Constant.BASE_URL.
        PicassoHelper.load(Constant.BASE_URL + o.getCoverUrl(), coverIv);

        converter.setOnClickListener(R.id.layoutUse, view -> {
            // The position is captured at bind time, so rows must be rebound after the data list
            // changes.
            onItemChildClickCallback.onItemChildClick(view, position);
        });
    }
}
