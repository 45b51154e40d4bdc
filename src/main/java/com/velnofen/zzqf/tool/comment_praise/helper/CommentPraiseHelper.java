/*
 * Wraps the comment and praise server calls: adding, listing, counting and deleting comments,
 * praising, counting praises, and checking whether the current user has praised. Each method posts
 * one ParamHelper JSON body, always carrying bizType, to an endpoint from Constant. The string
 * reply is parsed with Gson into CommentResDTO or BaseResModel before one method of the supplied
 * CommentPraiseCallback runs. All numeric replies take one path: retObj is turned to text, parsed
 * as a double and truncated to int for onSuccess(int). Calls tied to the user attach the
 * operator's sysKey as userKey.
 */
package com.velnofen.zzqf.tool.comment_praise.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.model.BaseResModel;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.comment_praise.callback.CommentPraiseCallback;
import com.velnofen.zzqf.tool.comment_praise.domain.dto.CommentResDTO;

public class CommentPraiseHelper {

    public static CommentPraiseHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private CommentPraiseHelper() {

    }

    private static class SingletonInstance {
        /**
         * Created on the first getInstance call through the holder idiom, once, under JVM
         * class-initialization rules.
         */
        private static final CommentPraiseHelper INSTANCE = new CommentPraiseHelper();
    }

    /**
     * Sent as bizType by every request here; BlessingHelper sends 200 to the same comment
     * endpoints.
     */
    private final int bizType = 100;

    // 添加评论
    public void requestAddComment(IMyBaseBiz baseBiz, String bizKey, String content, CommentPraiseCallback commentPraiseCallback) {
        // Passes null for bizTypeName, bizName and bizCover; ParamHelper receives those nulls
        // unchanged.
        requestAddComment(baseBiz, null, bizKey, content, null, null, commentPraiseCallback);
    }

    public void requestAddComment(IMyBaseBiz baseBiz, String bizTypeName, String bizKey, String content, String bizName, String bizCover, CommentPraiseCallback commentPraiseCallback) {
        RetrofitClient.getInstance()
                .post(Constant.ADD_COMMENT)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizTypeName", bizTypeName)
                                .add("bizKey", bizKey)
                                .add("bizName", bizName)
                                .add("bizCover", bizCover)
                                .add("userKey", OperatorHelper.getInstance().getOperator().getSysKey())
                                .add("content", content)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        // The body is not parsed; any response reaching onStringRes counts as
                        // success.
                        commentPraiseCallback.onSuccess();
                    }
                });
    }

    // 获取评论列表
    public void requestComment(IMyBaseBiz baseBiz, String bizKey, int page, int pageSize, CommentPraiseCallback commentPraiseCallback) {
        // Uses the same endpoint as requestMyComment but without onlySelf, and the page size
        // travels as limit.
        RetrofitClient.getInstance()
                .post(Constant.COMMENT_LIST)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizKey", bizKey)
                                .add("page", page)
                                .add("limit", pageSize)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        CommentResDTO commentResDTO = GsonUtils.fromJson(response, CommentResDTO.class);
                        if (commentResDTO.getRetList()!=null) {
                            // hasNext is true when the page is full. With pageSize 10, 10 items
                            // give true and 7 give false. If the last page holds exactly 10, the
                            // next request returns 0 items, and 0 >= 10 gives false. A pageSize of
                            // 0 makes hasNext always true.
                            commentPraiseCallback.onCallback(commentResDTO.getRetList(),commentResDTO.getRetList().size()>=pageSize);
                        }
                    }
                });
    }

    // 点赞
    public void requestPraise(IMyBaseBiz baseBiz, String bizKey, CommentPraiseCallback commentPraiseCallback) {
        // The numeric reply is passed to onSuccess(int). No local praised state is changed here.
        RetrofitClient.getInstance()
                .post(Constant.PRAISE)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizKey", bizKey)
                                .add("userKey", OperatorHelper.getInstance().getOperator().getSysKey())
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BaseResModel baseResModel = GsonUtils.fromJson(response, BaseResModel.class);
                        // retObj goes through its text form. For example "5.0" parses to 5.0 and
                        // casts to 5, and "2.9" would truncate to 2. Text that does not parse as a
                        // double makes Double.valueOf throw NumberFormatException inside
                        // onStringRes.
                        commentPraiseCallback.onSuccess((int) Double.valueOf(baseResModel.getRetObj().toString()).doubleValue());
                    }
                });
    }

    // 获取评论数量
    public void requestCommentNum(IMyBaseBiz baseBiz, String bizKey, CommentPraiseCallback commentPraiseCallback) {
        RetrofitClient.getInstance()
                .post(Constant.COMMENT_NUM)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizKey", bizKey)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BaseResModel baseResModel = GsonUtils.fromJson(response, BaseResModel.class);
                        // The comment count uses the same text, double and truncated-int
                        // conversion as the praise reply.
                        commentPraiseCallback.onSuccess((int) Double.valueOf(baseResModel.getRetObj().toString()).doubleValue());
                    }
                });
    }

    // 获取点赞数量
    public void requestPraiseNum(IMyBaseBiz baseBiz, String bizKey, CommentPraiseCallback commentPraiseCallback) {
        RetrofitClient.getInstance()
                .post(Constant.PRAISE_NUM)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizKey", bizKey)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BaseResModel baseResModel = GsonUtils.fromJson(response, BaseResModel.class);
                        // The praise count uses the same text, double and truncated-int conversion
                        // as the praise reply.
                        commentPraiseCallback.onSuccess((int) Double.valueOf(baseResModel.getRetObj().toString()).doubleValue());
                    }
                });
    }

    // 是否点赞
    public void requestIsPraised(IMyBaseBiz baseBiz, String bizKey, CommentPraiseCallback commentPraiseCallback) {
        RetrofitClient.getInstance()
                .post(Constant.IS_PRAISED)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizKey", bizKey)
                                .add("userKey", OperatorHelper.getInstance().getOperator().getSysKey())
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BaseResModel baseResModel = GsonUtils.fromJson(response, BaseResModel.class);
                        // Only the presence of retObj matters: any non-null value gives true and
                        // its content is not examined. A null or absent retObj gives false.
                        commentPraiseCallback.onSuccess(baseResModel.getRetObj() != null);
                    }
                });
    }

    /**
     * 获取我的评论列表
     * bizKey : 根据场景不同 有不同的id
     * page : 页数
     * pageSize : 每页数量
     */
    public void requestMyComment(IMyBaseBiz baseBiz, String bizKey, int page, int pageSize, CommentPraiseCallback commentPraiseCallback) {
        // Identical to requestComment except that onlySelf is true, so the list is narrowed to the
        // caller's own comments.
        RetrofitClient.getInstance()
                .post(Constant.COMMENT_LIST)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("bizKey", bizKey)
                                .add("page", page)
                                .add("limit", pageSize)
                                .add("onlySelf", true)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        CommentResDTO commentResDTO = GsonUtils.fromJson(response, CommentResDTO.class);
                        if (commentResDTO.getRetList()!=null) {
                            // Same hasNext rule as requestComment: true whenever the page holds at
                            // least pageSize items.
                            commentPraiseCallback.onCallback(commentResDTO.getRetList(), commentResDTO.getRetList().size()>=pageSize);
                        }
                    }
                });
    }

    /**
     * 删除评论
     * key : 评论id
     */
    public void requestDelComment(IMyBaseBiz baseBiz, String key, CommentPraiseCallback commentPraiseCallback) {
        // Deletion addresses the comment by its own key instead of bizKey. onlySelf is true, and
        // no userKey is added to the body.
        RetrofitClient.getInstance()
                .post(Constant.COMMENT_DEL)
                .upJson(
                        ParamHelper.getInstance()
                                .add("bizType", bizType)
                                .add("key", key)
                                .add("onlySelf",true)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        BaseResModel baseResModel = GsonUtils.fromJson(response, BaseResModel.class);
                        // retObj is converted to int by the same text-and-double path as the
                        // counts and reported through onSuccess(int).
                        commentPraiseCallback.onSuccess((int) Double.valueOf(baseResModel.getRetObj().toString()).doubleValue());
                    }
                });
    }

}
