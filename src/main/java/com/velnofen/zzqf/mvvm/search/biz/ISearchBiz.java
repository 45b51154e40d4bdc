/*
 * Lists what a search screen must expose: its input field, its history and result lists, and its
 * delete and clear controls, along with the base loading and activity hooks.
 */
package com.velnofen.zzqf.mvvm.search.biz;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface ISearchBiz extends IMyBaseBiz {
    EditText getSearchEt();

    RecyclerView getHistoryRv();

    RecyclerView getRecyclerView();

    LinearLayout getLayoutDeleteOperate();

    ImageView getDeleteIv();

    ImageView getClearIv();
}
