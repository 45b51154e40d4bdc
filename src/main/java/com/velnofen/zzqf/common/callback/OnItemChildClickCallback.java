/*
 * Reports a click on an item's child view along with the item position.
 */
package com.velnofen.zzqf.common.callback;

import android.view.View;

/**
 * 功能描述：item子控件点击回调
 */
public interface OnItemChildClickCallback {

    void onItemChildClick(View v, int pos);

}
