/*
 * Gives an empty body for every ICommonCallback method, so a caller can subclass it and override
 * only the success or failure variants it needs.
 */
package com.velnofen.zzqf.common.callback;

/**
 * 功能描述：通用回调
 */
public class CommonCallback implements ICommonCallback {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccess(long count) {

    }

    @Override
    public void onSuccess(double count) {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onSuccess(Object... obj) {

    }

    @Override
    public void onSuccess(String content) {

    }

    @Override
    public void onSuccess(String... obj) {

    }

    @Override
    public void onFailed() {

    }
}
