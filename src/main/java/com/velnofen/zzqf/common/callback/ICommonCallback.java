/*
 * Reports an async result through onSuccess overloads for no value, numbers, objects or strings,
 * or through onFailed.
 */
package com.velnofen.zzqf.common.callback;

/**
 * 功能描述：通用回调
 */
public interface ICommonCallback {

    void onSuccess();

    void onSuccess(long count);

    void onSuccess(double count);

    void onSuccess(Object obj);

    void onSuccess(Object... obj);

    void onSuccess(String content);

    void onSuccess(String... obj);

    void onFailed();
}
