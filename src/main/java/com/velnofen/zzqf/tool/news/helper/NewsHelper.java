/*
 * Sends news-related POST requests through the shared RetrofitClient and turns each JSON reply
 * into a call on a caller-supplied NewsCallback. Each public method builds its JSON body with
 * ParamHelper. Its StringCallback subclass hands the raw string to one of two shared parsers:
 * deliverDetail for single articles, deliverList for pages. The community variants also send the
 * coordinates stored in Constant, such as those written by LocationHelper. NewsCallback methods
 * are called only from onStringRes.
 */
package com.velnofen.zzqf.tool.news.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.domain.dto.NewsClassificationResDTO;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.domain.dto.NewsListResDTO;

import java.util.ArrayList;

/**
 * Describe：资讯（帮助、关于、攻略、快报、社区内容等）
 */
public class NewsHelper {

    public static NewsHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private NewsHelper() {

    }

    private static class SingletonInstance {
        private static final NewsHelper INSTANCE = new NewsHelper();
    }

    /**
     * 资讯详情
     */
    public void requestNews(IMyBaseBiz baseBiz, String id, NewsCallback newsCallback) {
        // Shares deliverDetail with requestNewsByCode and requestCommunityNews, so all three
        // report through onNewCallback and stay silent when retObj is null.
        RetrofitClient.getInstance()
                .post(Constant.NEWS_DETAIL)
                .upJson(ParamHelper.getInstance().add("id", id).get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        deliverDetail(response, newsCallback);
                    }
                });
    }

    /**
     * 按分组编码取该组的一篇资讯（提现规则、合伙人说明等）
     */
    public void requestNewsByCode(IMyBaseBiz baseBiz, String code, NewsCallback newsCallback) {
        // Goes to a different endpoint than requestNews but is parsed with the same detail DTO, so
        // the reply must carry the same retObj shape.
        RetrofitClient.getInstance()
                .post(Constant.NEWS_BY_CODE)
                .upJson(ParamHelper.getInstance().add("code", code).get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        deliverDetail(response, newsCallback);
                    }
                });
    }

    /**
     * 资讯列表
     *
     * @param keyword 可为null
     */
    public void requestNewsList(IMyBaseBiz baseBiz, String groupCode, String keyword, int page, int limit, NewsCallback newsCallback) {
        // Page and limit go in the body. limit is also passed to deliverList, which compares it
        // with the returned count to decide hasMore.
        RetrofitClient.getInstance()
                .post(Constant.NEWS_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("groupCode", groupCode)
                        .add("keyword", keyword)
                        .add("page", page)
                        .add("limit", limit)
                        .get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        deliverList(response, limit, newsCallback);
                    }
                });
    }

    /**
     * 社区内容列表，带当前位置以计算距离
     */
    public void requestCommunityNewsList(IMyBaseBiz baseBiz, String groupCode, String keyword, int page, int limit, NewsCallback newsCallback) {
        // Same body as requestNewsList plus Constant.LATITUDE and LONGITUDE. They are read when
        // the request is built, so a fix stored afterwards does not affect this request.
        RetrofitClient.getInstance()
                .post(Constant.COMMUNITY_NEWS_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("groupCode", groupCode)
                        .add("keyword", keyword)
                        .add("page", page)
                        .add("limit", limit)
                        .add("latitude", Constant.LATITUDE)
                        .add("longitude", Constant.LONGITUDE)
                        .get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        deliverList(response, limit, newsCallback);
                    }
                });
    }

    /**
     * 社区内容详情（浏览数+1），带当前位置以计算距离
     */
    public void requestCommunityNews(IMyBaseBiz baseBiz, String key, NewsCallback newsCallback) {
        // Identified by key rather than the id used by requestNews, and it also carries the
        // current coordinates from Constant.
        RetrofitClient.getInstance()
                .post(Constant.COMMUNITY_NEWS)
                .upJson(ParamHelper.getInstance()
                        .add("key", key)
                        .add("latitude", Constant.LATITUDE)
                        .add("longitude", Constant.LONGITUDE)
                        .get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        deliverDetail(response, newsCallback);
                    }
                });
    }

    /**
     * 分组下的分类
     */
    public void requestNewsClassification(IMyBaseBiz baseBiz, String groupCode, NewsCallback newsCallback) {
        RetrofitClient.getInstance()
                .post(Constant.NEWS_CLASSIFICATION)
                .upJson(ParamHelper.getInstance().add("groupCode", groupCode).get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        NewsClassificationResDTO resDTO = GsonUtils.fromJson(response, NewsClassificationResDTO.class);
                        // A null retList becomes an empty list, so onClassificationCallback always
                        // receives a non-null list. Unlike the detail path, it fires even for an
                        // empty reply.
                        newsCallback.onClassificationCallback(resDTO.getRetList() == null ? new ArrayList<>() : resDTO.getRetList());
                    }
                });
    }

    /**
     * 不感兴趣：该内容不再出现在当前用户的社区列表
     */
    public void requestUninterested(IMyBaseBiz baseBiz, String key, NewsCallback newsCallback) {
        RetrofitClient.getInstance()
                .post(Constant.NEWS_UNINTERESTED)
                .upJson(ParamHelper.getInstance().add("key", key).get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        // The reply body is not parsed; reaching onStringRes is treated as
                        // success.
                        newsCallback.onSuccess();
                    }
                });
    }

    private void deliverDetail(String response, NewsCallback newsCallback) {
        // When retObj is null no callback is made, so a caller gets no call at all for a missing
        // article.
        NewsDetailResDTO resDTO = GsonUtils.fromJson(response, NewsDetailResDTO.class);
        if (resDTO.getRetObj() != null) {
            newsCallback.onNewCallback(resDTO.getRetObj());
        }
    }

    /**
     * 取满一页即认为还有更多
     */
    private void deliverList(String response, int limit, NewsCallback newsCallback) {
        NewsListResDTO resDTO = GsonUtils.fromJson(response, NewsListResDTO.class);
        // Replacing null with an empty list gives the callback a non-null list and lets the size()
        // check below run.
        if (resDTO.getRetList() == null) {
            resDTO.setRetList(new ArrayList<>());
        }
        // hasMore is true when the page is full. With limit 10, 10 items gives true and 9 gives
        // false. A last page holding exactly limit items still reports true, and the next request
        // then returns an empty page with false.
        newsCallback.onNewsListCallback(resDTO.getRetList(), resDTO.getRetList().size() >= limit);
    }
}
