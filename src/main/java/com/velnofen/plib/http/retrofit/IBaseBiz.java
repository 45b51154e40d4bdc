package com.velnofen.plib.http.retrofit;

import android.app.Activity;

/**
 * A screen a request answers to.
 */
public interface IBaseBiz {

    Activity getActivity();

    void toActivity(Object... objects);
}
