package com.velnofen.plib.http.file.upload;

/**
 * Answer of RetrofitClient.upload(path).upFile(file).execute(callback), on the main thread.
 */
public abstract class FileUploadCallback<T> {

    public abstract void onUpLoadSuccess(T data);

    public abstract void onUpLoadFail(Throwable e);

    /**
     * Bytes sent so far and the whole length of the request body.
     */
    public void onProgress(long progress, long total) {
    }
}
