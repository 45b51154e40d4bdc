package com.velnofen.zzqf.tool.file.callback;

import com.velnofen.zzqf.tool.file.domain.model.FileUploadModel;

import java.io.File;
import java.util.List;

/**
 * Describe：文件回调
 */

public interface IFileCallback {

    /**
     * 上传下载进度
     */
    void onProgress(long progress, long total);

    /**
     * 下载成功
     *
     * @param file {@link File}
     */
    void onDownloadSuccess(File file);

    /**
     * 多文件下载成功
     *
     * @param files {@link File}
     */
    void onDownloadSuccess(List<File> files);

    /**
     * 下载失败
     */
    void onDownloadFail();

    /**
     * 上传成功
     */
    void onUploadSuccess();

    /**
     * 上传成功
     */
    void onUploadSuccess(FileUploadModel model);
}
