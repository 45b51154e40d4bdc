package com.velnofen.zzqf.mvvm.blessing.domain.dto;

import lombok.Data;

/**
 * The comment just added to a blessing.
 */
@Data
public class CommentResultDTO {

    private Object exception;
    private BlessingCommentDTO.CommentModel retObj;
    private Boolean success;
}
