/*
 * Shows a bottom-sliding comment sheet for one blessing, identified by blessingId and sent as
 * logKey. Comments are loaded in pages of 10 into commentModelList, with pull-to-refresh and
 * load-more from SmartRefreshLayout. Paging depends on the shared pageIndex: showing or refreshing
 * resets it to 1, and each successful page response increments it. New comments come back from
 * CommentWritePopup through addComment, because the popup passes itself as IBlessingCommentBiz.
 * Deletion is limited to the current operator's own comments. iBlessingVideoBiz is told about
 * every successful add or delete, so the video screen can update its own count.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.utils.AlertUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.adapter.BlessingCommentAdapter;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingCommentBiz;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingVideoBiz;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.BlessingCommentDTO;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.CommentResultDTO;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CommentPopup extends BasePopupWindow implements IBlessingCommentBiz {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.commentRv)
    RecyclerView recyclerView;

    private BlessingCommentAdapter commentAdapter;
    private ArrayList<BlessingCommentDTO.CommentModel> commentModelList;
    CommentWritePopup commentWritePopup;
    private String blessingId = "";
    /**
     * The next page to fetch. Load-more relies on the increment after the previous response rather
     * than changing it here, so two requests sent before either returns would ask for the same
     * page.
     */
    private int pageIndex = 1;
    Activity activity;


    private IBlessingVideoBiz iBlessingVideoBiz;

    public CommentPopup(IBlessingVideoBiz iBlessingVideoBiz, String blessingId) {
        super(iBlessingVideoBiz.getActivity());
        this.activity = iBlessingVideoBiz.getActivity();
        this.iBlessingVideoBiz = iBlessingVideoBiz;
        this.blessingId = blessingId;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_comment);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
        // Turns off the popup's input-method adjustment. Typing happens in the separate
        // CommentWritePopup instead.
        setAdjustInputMethod(false);

        initRv();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and the response handler then clears the old list
                // before adding the new page.
                pageIndex = 1;
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow();
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

        // Each show reloads from page 1, so comments added or deleted elsewhere appear the next
        // time the sheet opens.
        pageIndex = 1;
        requestData();
    }

    @OnClick({R.id.topV, R.id.closeIv, R.id.bottomV})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.bottomV:
                if (commentWritePopup == null) {
                    // This popup is passed as the IBlessingCommentBiz, so text the user submits
                    // there comes back through addComment and then requestAdd.
                    commentWritePopup = new CommentWritePopup(activity, this);
                }
                commentWritePopup.showPopupWindow();
                break;
            case R.id.topV:
            case R.id.closeIv:
                dismiss();
                break;
        }
    }

    private void initRv() {
        commentModelList = new ArrayList<>();

        commentAdapter = new BlessingCommentAdapter(R.layout.adapter_blessing_comment, commentModelList);
        RecyclerViewUtils.initGeneralRecyclerView(recyclerView, commentAdapter);

        // Every item tap goes to deleteComment. For comments the operator did not write, that
        // method simply returns and nothing happens.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                deleteComment(position);
            }
        });
    }

    public void requestData() {
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_COMMENT_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("logKey", blessingId)
                        .add("page", pageIndex)
                        .add("limit", 10)
                        .get()
                )
                .execute(new StringCallback(iBlessingVideoBiz) {
                    @Override
                    public void onStringRes(String res) {
                        BlessingCommentDTO blessingCommentDTO = GsonUtils.fromJson(res, BlessingCommentDTO.class);
                        // Only page 1 clears the list and ends the refresh animation. Later pages
                        // append to what is already there.
                        if (pageIndex == 1) {
                            commentModelList.clear();
                            refreshLayout.finishRefresh();
                        }
                        // A short page means the end. For example, 23 comments arrive as 10, 10
                        // and then 3, and the third page sets no-more-data. With exactly 20
                        // comments, a third request returning 0 ends paging the same way.
                        if (blessingCommentDTO.getRetList().size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        commentModelList.addAll(blessingCommentDTO.getRetList());
                        commentAdapter.notifyDataSetChanged();
                        pageIndex++;
                        // Called after every page so an empty result switches the list to the
                        // adapter's empty view.
                        RecyclerViewUtils.changeEmptyView(recyclerView, commentAdapter);
                    }
                });
    }

    public void requestAdd(String text) {
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_COMMENT_ADD)
                .upJson(ParamHelper.getInstance()
                        .add("logKey", blessingId)
                        .add("content", text)
                        .get()
                )
                .execute(new StringCallback(iBlessingVideoBiz) {
                    @Override
                    public void onStringRes(String res) {
                        try {
                            // If parsing fails or retObj is null, the next lines throw, the catch
                            // shows a failure toast, and nothing is added to the list.
                            CommentResultDTO resultDTO = new Gson().fromJson(res, CommentResultDTO.class);
                            BlessingCommentDTO.CommentModel commentModel = resultDTO.getRetObj();
                            // The add response is filled in with the current operator's nickname
                            // and image, so the new comment can be shown at the top without
                            // reloading the list.
                            commentModel.setName(OperatorHelper.getInstance().getOperator().getNickName());
                            commentModel.setIcon(OperatorHelper.getInstance().getOperator().getImageUrl());
                            commentModelList.add(0, commentModel);
                            commentAdapter.notifyDataSetChanged();
                            iBlessingVideoBiz.addNewComment();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("评论失败");
                        }
                    }
                });
    }


    @Override
    public void addComment(String text) {
        requestAdd(text);
    }

    public void deleteComment(int position) {
        // only the author of a comment may delete it
        final BlessingCommentDTO.CommentModel commentModel = commentModelList.get(position);
        if (!OperatorHelper.getInstance().getOperator().getId().equals(commentModel.getMemberKey())) {
            return;
        }
        AlertUtils.showAlert(getContext(), "删除提示", "是否确认删除评论？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The server request is sent only after the user confirms the alert. It uses the
                // comment's id as key.
                RetrofitClient.getInstance()
                        .post(Constant.BLESSING_COMMENT_DEL)
                        .upJson(ParamHelper.getInstance()
                                .add("key", commentModel.getId())
                                .get()
                        )
                        .execute(new StringCallback(iBlessingVideoBiz) {
                            @Override
                            public void onStringRes(String res) {
                                try {
                                    // The local list is changed only after the server replies. Any
                                    // exception is printed and ignored, and then delComment is not
                                    // reached.
                                    commentModelList.remove(commentModel);
                                    commentAdapter.notifyDataSetChanged();
                                    RecyclerViewUtils.changeEmptyView(recyclerView, commentAdapter);
                                    iBlessingVideoBiz.delComment();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }
}
