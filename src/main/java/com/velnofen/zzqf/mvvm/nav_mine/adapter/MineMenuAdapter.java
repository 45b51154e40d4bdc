/*
 * Adapts a list of menu entries to list items, filling each item's icon, label and dot view from
 * one MineMenuModel.
 */
package com.velnofen.zzqf.mvvm.nav_mine.adapter;

import android.content.Context;

import com.velnofen.plib.list.adapter.CommonAdapter;
import com.velnofen.plib.list.convert.Converter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_mine.domain.model.MineMenuModel;

import java.util.List;

public class MineMenuAdapter extends CommonAdapter<MineMenuModel> {

    /**
     * 构造器
     *
     * @param context  上下文
     * @param datas    数据集
     * @param layoutId item的布局文件
     */
    public MineMenuAdapter(Context context, List<MineMenuModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(Converter converter, MineMenuModel mineMenuModel, int position) {
        // The converter calls chain, and the dot view's visibility follows showDot on each entry.
        converter.setImageResource(R.id.iconIv, mineMenuModel.getIcon())
                .setText(R.id.nameTv, mineMenuModel.getName())
                .setVisible(R.id.dot, mineMenuModel.isShowDot());
    }
}
