/*
 * Empty implementations of all four ICommentPraiseCallback methods. Callers override only the one
 * their request reports through, such as onSuccess(int) for counts.
 */
package com.velnofen.zzqf.tool.comment_praise.callback;

import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;

import java.util.List;

public class CommentPraiseCallback implements ICommentPraiseCallback {
    @Override
    public void onSuccess(int number) {
    }

    @Override
    public void onSuccess(boolean isPraised) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onCallback(List<CommentModel> list, boolean hasNext) {

    }
}
