/*
 * Gson target for a comment page: retList holds the entries, and total is a separate count that is
 * not derived from the list.
 */
package com.velnofen.zzqf.tool.comment_praise.domain.dto;

import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;

import java.util.List;

import lombok.Data;

/**
 * Describe：评论列表
 */
@Data
public class CommentResDTO {

    private boolean success;

    private int total;

    private List<CommentModel> retList;
}
