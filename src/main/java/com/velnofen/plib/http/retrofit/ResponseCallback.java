package com.velnofen.plib.http.retrofit;

/**
 * Answer of a post request, delivered on the main thread: the body as text, or the failure
 * (network error or an HTTP status other than 2xx).
 */
public abstract class ResponseCallback {

    public abstract void onSuccess(String body);

    public abstract void onFail(Throwable e);
}
