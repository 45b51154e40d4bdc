/*
 * Gson target for an upload reply: retObj carries the stored file's path, and exception carries a
 * msg and a url, each left null when the reply lacks it.
 */
package com.velnofen.zzqf.tool.file.domain.dto;

import com.velnofen.zzqf.tool.file.domain.model.FileUploadModel;

import lombok.Data;

/**
 * Describe：文件上传结果
 */
@Data
public class FileUploadResDTO {

    private boolean success;

    private FileUploadModel retObj;

    private ExceptionBean exception;

    @Data
    public static class ExceptionBean {

        private String msg;

        private String url;
    }
}
