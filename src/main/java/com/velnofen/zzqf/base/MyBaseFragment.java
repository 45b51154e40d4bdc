/*
 * Adapts BaseFragment for this app. getLayoutResId forwards to getContentViewResId, and
 * initBindInject binds views onto the given object. init hands control to the subclass's initView.
 * onDestroy releases those bindings.
 */
package com.velnofen.zzqf.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnofen.plib.base.BaseFragment;

public abstract class MyBaseFragment extends BaseFragment {

    private Unbinder unbinder;

    @Override
    public int getLayoutResId() {
        return getContentViewResId();
    }

    public abstract int getContentViewResId();

    @Override
    public void initBindInject(Object object, View rootView) {
        // The Unbinder kept here is released in onDestroy, so this must run before the fragment is
        // destroyed.
        unbinder = ButterKnife.bind(object, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Only delegates. No extra setup happens before the subclass runs.
        initView(savedInstanceState);
    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds after the parent's teardown. This relies on initBindInject having set unbinder.
        unbinder.unbind();
    }
}
