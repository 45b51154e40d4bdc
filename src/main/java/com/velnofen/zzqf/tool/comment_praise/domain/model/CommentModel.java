/*
 * Comment row parsed by Gson; createTime stays a string, so sorting or formatting it needs parsing
 * with the noted pattern.
 */
package com.velnofen.zzqf.tool.comment_praise.domain.model;

import lombok.Data;

/**
 * Describe：评论
 */
@Data
public class CommentModel {

    private String id;

    private String avatar;

    private String userName;

    private String content;

    private String createTime;// yyyy-MM-dd HH:mm:ss

    private String bizKey;

    private String bizName;

    private String bizCover;// 相对路径

    private String bizTypeName;// 如 "视频"
}
