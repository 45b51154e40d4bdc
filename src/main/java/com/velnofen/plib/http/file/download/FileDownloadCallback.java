package com.velnofen.plib.http.file.download;

/**
 * Answer of RetrofitClient.download(...).execute(savePath, callback), on the main thread.
 */
public abstract class FileDownloadCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(Throwable e);

    /**
     * Bytes written so far and the whole length (-1 when the server does not tell it).
     */
    public void onProgress(long progress, long total) {
    }
}
