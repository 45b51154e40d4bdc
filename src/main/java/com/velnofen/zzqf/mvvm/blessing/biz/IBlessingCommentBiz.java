package com.velnofen.zzqf.mvvm.blessing.biz;

/**
 * Receives the text written in the comment input popup.
 */
public interface IBlessingCommentBiz {

    void addComment(String text);
}
