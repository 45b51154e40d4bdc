/*
 * Supplies empty bodies for every IFileCallback method, so callers such as FileHelper can take an
 * anonymous subclass that overrides only the progress, download or upload events it needs.
 */
package com.velnofen.zzqf.tool.file.callback;

import com.velnofen.zzqf.tool.file.domain.model.FileUploadModel;

import java.io.File;
import java.util.List;

/**
 * Describe：文件回调
 */

public class FileCallback implements IFileCallback {
    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onDownloadSuccess(File file) {

    }

    @Override
    public void onDownloadSuccess(List<File> files) {

    }

    @Override
    public void onDownloadFail() {

    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onUploadSuccess(FileUploadModel model) {

    }
}
