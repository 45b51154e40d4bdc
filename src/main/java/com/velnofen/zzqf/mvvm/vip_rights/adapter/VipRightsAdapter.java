/*
 * List adapter that fills each VIP-rights row from a VipRightsModel, using the row layout the
 * caller passes in.
 */
package com.velnofen.zzqf.mvvm.vip_rights.adapter;

import android.content.Context;

import com.velnofen.plib.list.adapter.CommonAdapter;
import com.velnofen.plib.list.convert.Converter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.vip_rights.domain.model.VipRightsModel;

import java.util.List;

public class VipRightsAdapter extends CommonAdapter<VipRightsModel> {
    public VipRightsAdapter(Context mContext, List<VipRightsModel> mDataList, int mLayoutId) {
        super(mContext, mDataList, mLayoutId);
    }

    @Override
    public void convert(Converter converter, VipRightsModel vipRightsModel, int position) {
        // Chained setters fill the icon, name and rights text; icon is used as an image resource
        // id, so it must name a real drawable.
        converter.setImageResource(R.id.iconIv, vipRightsModel.getIcon())
                .setText(R.id.nameTv, vipRightsModel.getName())
                .setText(R.id.rightsTv, vipRightsModel.getRights());
    }
}
