/*
 * Adapts a list to ListView or GridView rows. getView inflates the item layout only when no
 * recycled view is given and stores a new Converter in that view's tag. For a recycled row it
 * reuses the stored Converter, then passes it with the item and its position to convert, where
 * subclasses fill the row.
 */
package com.velnofen.plib.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnofen.plib.list.convert.Converter;

import java.util.List;

/**
 * An adapter for GridView/ListView: each item is inflated from itemLayoutId and filled by convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Converter converter;
        if (convertView == null) {
            // Inflated with the parent but not attached, so the item layout keeps its own
            // LayoutParams.
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            converter = new Converter(convertView);
            convertView.setTag(converter);
        } else {
            // Recycled views always carry a Converter, because only this method creates them and
            // it sets the tag on each.
            converter = (Converter) convertView.getTag();
        }
        convert(converter, getItem(position), position);
        return convertView;
    }

    public abstract void convert(Converter converter, T item, int position);
}
