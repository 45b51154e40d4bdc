// Stand-in for com.chad.library.DataBinderMapperImpl, the data-binding mapper that
// BaseRecyclerViewAdapterHelper builds carry when made with data binding. The app's generated
// com.velnofen.zzqf.DataBinderMapperImpl names it; BRVAH 3.0.14, the version served, has none.
// Like the library's own, it maps no layouts.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
