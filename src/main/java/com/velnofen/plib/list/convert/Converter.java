/*
 * Caches the child views of one row by id in a SparseArray, so findViewById runs once per found id
 * for as long as the row lives. The setters look views up through getView and return this, so
 * calls can be chained.
 */
package com.velnofen.plib.list.convert;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one item view of a CommonAdapter; finds its child views once and sets them.
 */
public class Converter {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public Converter(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // An id that is not found is searched again on each call, since the stored null reads back
        // as absent.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    public Converter setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public Converter setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public Converter setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public Converter setVisible(int id, boolean visible) {
        // false means GONE, so the view also stops taking layout space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public Converter setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
