/*
 * Binds each track to a list row: cover image, performer, title, formatted duration and a play
 * state. The play state swaps the play icon for a use button and toggles a playing indicator. Taps
 * on the use button are sent to the host as child clicks.
 */
package com.velnofen.zzqf.mvvm.blessing_music.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing_music.model.MusicModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BlessingMusicListAdapter extends BaseQuickAdapter<MusicModel.RetListBean, BaseViewHolder> {

    public BlessingMusicListAdapter(int layoutResId, @Nullable List<MusicModel.RetListBean> data) {
        super(layoutResId, data);
        // Registering this id lets the adapter's child-click listener receive taps on the use
        // button.
        addChildClickViewIds(R.id.use_btn);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicModel.RetListBean item) {
        if (item.getCover() != null && item.getCover().size() > 0) {
            PicassoHelper.load(item.getCover().get(0).getUrl(), holder.getView(R.id.coverIv));
        } else {
            holder.setImageDrawable(R.id.coverIv, null);
        }

        // The first artist is used, then the first composer. An empty string clears text left over
        // from a recycled row.
        if (item.getArtist() != null && item.getArtist().size() > 0) {
            holder.setText(R.id.singerTv, item.getArtist().get(0).getName());
        } else if (item.getComposer() != null && item.getComposer().size() > 0) {
            holder.setText(R.id.singerTv, item.getComposer().get(0).getName());
        } else {
            holder.setText(R.id.singerTv, "");
        }

        if (item.isPlaying()) {
            holder.getView(R.id.use_btn).setVisibility(View.VISIBLE);
            holder.getView(R.id.playIv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.use_btn).setVisibility(View.GONE);
            holder.getView(R.id.playIv).setVisibility(View.VISIBLE);
        }
        holder.setVisible(R.id.playingIndicatorView, item.isPlaying());
        holder.setText(R.id.nameTv, item.getMusicName());
        // Splits the duration by 60 and pads the remainder to two digits: 125 gives 2:05, and 45
        // gives 0:45.
        holder.setText(R.id.durationTv, (item.getDuration() / 60 <= 0 ? "0" : item.getDuration() / 60 + "") + (item.getDuration() % 60 < 10 ? ":0" : ":") + item.getDuration() % 60);
    }
}
