/*
 * Holds only the path the server returned for the upload.
 */
package com.velnofen.zzqf.tool.file.domain.model;

import lombok.Data;

/**
 * Describe：上传后的文件
 */
@Data
public class FileUploadModel {

    private String path;// 服务器相对路径
}
