/*
 * Binds each BlessingScrollModel into a list cell: it loads the first of the item's images as the
 * cover, shows the delete icon only on the viewer's own list, and shows a tip layout only for
 * recent entries. The isSelf flag is fixed when the adapter is built, and every cell reads it.
 */
package com.velnofen.zzqf.mvvm.blessing_user.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.domain.model.BlessingScrollModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BlessingUserAdapter extends BaseQuickAdapter<BlessingScrollModel, BaseViewHolder> {
    /**
     * Defaults to false, so the one-argument constructor hides every delete icon and registers no
     * child click.
     */
    private boolean isSelf = false;

    public BlessingUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BlessingUserAdapter(int layoutResId, @Nullable List<BlessingScrollModel> data, boolean isSelf) {
        super(layoutResId, data);
        this.isSelf = isSelf;
        // Taps on deleteIv go to the listener set with setOnItemChildClickListener, not to the
        // row's item click.
        addChildClickViewIds(R.id.deleteIv);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlessingScrollModel item) {

        if (item.getImageUrls() != null && item.getImageUrls().length() > 0) {
            // imageUrls holds relative paths joined by "&&". Each path gets Constant.BASE_URL in
            // front, so "a.jpg&&b.jpg" gives two full URLs, and only the first becomes the cover.
            String[] bgUrlArray = item.getImageUrls().split("&&");
            ArrayList<String> bgUrlList = new ArrayList<>();
            for (int i = 0; i < bgUrlArray.length; i++) {
                bgUrlList.add(Constant.BASE_URL + bgUrlArray[i]);
            }
            PicassoHelper.load(bgUrlList.get(0), helper.getView(R.id.coverIv));
        } else {
            // Cells are recycled, so the drawable must be cleared; otherwise a row with no images
            // would show the previous row's cover.
            helper.setImageDrawable(R.id.coverIv, null);
        }
        if (isSelf) {
            helper.getView(R.id.deleteIv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.deleteIv).setVisibility(View.GONE);
        }
        // Hide the tip once the entry is older than three days
        if (-TimeUtils.getTimeSpanByNow(item.getCreateTime(), TimeConstants.DAY) > 3L) {
            helper.setGone(R.id.tip_layout, true);
        } else {
            helper.setVisible(R.id.tip_layout, true);
        }
    }
}
