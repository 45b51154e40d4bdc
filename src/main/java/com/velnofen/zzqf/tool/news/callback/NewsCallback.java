/*
 * Base callback with empty bodies for every result kind. Each NewsHelper request can take a
 * subclass that overrides only the method it expects: detail, list, classification or plain
 * success.
 */
package com.velnofen.zzqf.tool.news.callback;

import com.velnofen.zzqf.tool.news.domain.dto.NewsClassificationResDTO;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;

import java.util.List;

/**
 * Describe：资讯回调，按需重写
 */
public class NewsCallback {

    public void onSuccess() {

    }

    /**
     * 资讯详情
     */
    public void onNewCallback(NewsDetailResDTO.RetObjBean retObjBean) {

    }

    /**
     * 资讯列表
     *
     * @param hasMore 本页取满时为true
     */
    public void onNewsListCallback(List<NewsModel> list, boolean hasMore) {

    }

    /**
     * 分类列表
     */
    public void onClassificationCallback(List<NewsClassificationResDTO.RetListBean> list) {

    }
}
