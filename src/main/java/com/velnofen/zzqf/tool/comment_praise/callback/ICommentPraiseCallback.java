/*
 * Result callbacks for comment and praise requests: a number, a praised flag, plain success, or a
 * comment page with a has-next flag.
 */
package com.velnofen.zzqf.tool.comment_praise.callback;

import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;

import java.util.List;

public interface ICommentPraiseCallback {
    /**
     * 获取成功回调
     *
     * @param number 请求后的数值
     */
    void onSuccess(int number);

    void onSuccess(boolean isPraised);

    void onSuccess();

    void onCallback(List<CommentModel> list, boolean hasNext);
}
