/*
 * Drives a "my comments" screen that shows two lists through one refresh layout. One list holds
 * the member's general comments, paged through CommentPraiseHelper. The other holds the member's
 * activity (blessing) comments, paged by posting to BLESSING_COMMENT_LIST. init must run first: it
 * creates both backing lists and adapters, wires pull-to-refresh and load-more to refresh and
 * addMore, and loads the first page. The public isBlessing flag picks which list refresh and
 * addMore act on, and each list keeps its own page counter. Deletions ask for confirmation and
 * remove the row locally only after the server reports success.
 */
package com.velnofen.zzqf.mvvm.my_comment.vm;

import android.content.DialogInterface;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.AlertUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.adapter.BlessingCommentAdapter;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.BlessingCommentDTO;
import com.velnofen.zzqf.mvvm.community_details.view.CommunityDetailsActivity;
import com.velnofen.zzqf.mvvm.my_comment.adapter.MyCommentAdapter;
import com.velnofen.zzqf.mvvm.my_comment.biz.IMyCommentBiz;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.comment_praise.callback.CommentPraiseCallback;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;
import com.velnofen.zzqf.tool.comment_praise.helper.CommentPraiseHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyCommentVm {

    /**
     * Supplies the activity, refresh layout and both recycler views, and is passed to the request
     * helpers and callbacks as their host.
     */
    IMyCommentBiz iMyCommentBiz;
    public MyCommentVm(IMyCommentBiz iMyCommentBiz)
    {
        this.iMyCommentBiz=iMyCommentBiz;
    }


    /**
     * Next page of general comments to request. refresh resets it to 1 and each delivered page
     * bumps it, so it always sits one past the last page shown.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to myCommentAdapter, so it is edited in place and followed
     * by notifyDataSetChanged instead of being replaced.
     */
    private List<CommentModel> myCommentModelList;
    private MyCommentAdapter myCommentAdapter;

    //活动
    private int commentPage = 1;
    /**
     * Backing list for blessingCommentAdapter, paged by commentPage with a fixed page size of 10
     * and the same reset-and-increment rule as page.
     */
    private List<BlessingCommentDTO.CommentModel> blessingCommentList;
    private BlessingCommentAdapter blessingCommentAdapter;

    //是否显示活动
    public boolean isBlessing = false;

    public void init(){
        iMyCommentBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iMyCommentBiz.getActivity()));
        // Both listeners defer to refresh and addMore, which branch on isBlessing, so one layout
        // serves whichever list is active.
        iMyCommentBiz.getRefreshLayout().setOnRefreshListener(refreshlayout -> refresh());
        iMyCommentBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iMyCommentBiz.getActivity()));
        iMyCommentBiz.getRefreshLayout().setOnLoadMoreListener(refreshlayout -> addMore());

        //评论列表
        myCommentModelList = new ArrayList<>();
        myCommentAdapter=new MyCommentAdapter(R.layout.adapter_my_comment,myCommentModelList);
        // Taps on the cover, title or pause icon open the community details page for that row's
        // biz key. Taps on the delete text ask for confirmation first.
        myCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                default:
                    break;
                case R.id.pauseIv:
                case R.id.titleTv:
                case R.id.coverIv://跳转到社区详情页
                    // Type "2" is sent when the biz type name equals the literal video label,
                    // otherwise "1".
                    PRouter.getInstance().withString("key",myCommentModelList.get(position).getBizKey())
                            .withString("type","视频".equals(myCommentModelList.get(position).getBizTypeName())?"2":"1")
                            .navigation(iMyCommentBiz.getActivity(), CommunityDetailsActivity.class);
                    break;
                case R.id.delTv:
                    // The comment id is read from the list by position when the dialog is
                    // confirmed, not when it is shown.
                    AlertUtils.showAlert(iMyCommentBiz.getActivity(), "提示", "确定删除此评论？", (di, which) -> {
                        CommentPraiseHelper.getInstance()
                                .requestDelComment(iMyCommentBiz,
                                        myCommentModelList.get(position).getId(),
                                        new CommentPraiseCallback(){
                                            @Override
                                            public void onSuccess(int code) {
                                                super.onSuccess(code);
                                                ToastUtils.showShort("删除成功");
                                                // The adapter was built on myCommentModelList, so
                                                // removing through it drops the row from that list
                                                // too. The empty view is then re-checked, so
                                                // deleting the last comment shows it.
                                                adapter.remove(position);
                                                RecyclerViewUtils.changeEmptyView(iMyCommentBiz.getRecyclerView(),adapter);
                                            }
                                        });
                    });
                    break;
            }
        });
        RecyclerViewUtils.initGeneralRecyclerView(iMyCommentBiz.getRecyclerView(),myCommentAdapter);

        //活动
        blessingCommentList = new ArrayList<>();
        blessingCommentAdapter = new BlessingCommentAdapter(R.layout.adapter_blessing_comment,blessingCommentList);
        RecyclerViewUtils.initGeneralRecyclerView(iMyCommentBiz.getBlessingRecyclerView(),blessingCommentAdapter);
        // A tap on a whole activity comment row tries to delete it. deleteComment ignores rows not
        // written by the signed-in member.
        blessingCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                deleteComment(position);
            }
        });

         // Loads the first page of whichever list isBlessing selects; that is the general list
         // unless the flag was set before init.
         refresh();
    }

    /**
     * 删除我的活动评论（仅限本人的评论）
     * @param position 列表位置
     */
    public void deleteComment(int position){
        // Compares the row's memberKey with the signed-in operator's id. A tap on someone else's
        // comment returns without showing any dialog.
        if(!OperatorHelper.getInstance().getOperator().getId().equals(blessingCommentList.get(position).getMemberKey())){
            return;
        }
        // Captured before the dialog, so both the request and the later removal use this comment's
        // id even if the list changes while the dialog is open.
        final BlessingCommentDTO.CommentModel comment = blessingCommentList.get(position);
        AlertUtils.showAlert(iMyCommentBiz.getActivity(), "删除提示", "是否确认删除评论？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RetrofitClient.getInstance().post(Constant.BLESSING_COMMENT_DEL)
                        .upJson(ParamHelper.getInstance().add("key",comment.getId())
                                .get())
                        .execute(new StringCallback(iMyCommentBiz) {
                            @Override
                            public void onStringRes(String s) {
                                try{
                                    // Removes rows by id rather than by the tapped position,
                                    // walking backwards so a removal does not shift indexes not
                                    // yet visited. Every row with that id goes, and nothing is
                                    // removed if a refresh already dropped it.
                                    for (int j = blessingCommentList.size() - 1; j >= 0; j--) {
                                        if (Objects.equals(blessingCommentList.get(j).getId(), comment.getId())) {
                                            blessingCommentList.remove(j);
                                        }
                                    }
                                    blessingCommentAdapter.notifyDataSetChanged();
                                    RecyclerViewUtils.changeEmptyView(iMyCommentBiz.getBlessingRecyclerView(),blessingCommentAdapter);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        });

    }


    /**
     * Resets the active list's page counter to 1 and clears the no-more-data flag so load-more
     * works again. Old rows stay visible until the first page arrives and clears them.
     */
    public void refresh(){
        if(isBlessing){//我的活动评论
            commentPage= 1;
            iMyCommentBiz.getRefreshLayout().setNoMoreData(false);
            requestBlessingCommentData();
        }else {
            page = 1;
            iMyCommentBiz.getRefreshLayout().setNoMoreData(false);
            requestData();
        }
    }

    /**
     * Requests the next page using the counter as it stands; the counter was already advanced by
     * the previous response.
     */
    public void addMore(){
        if(isBlessing){
            requestBlessingCommentData();
        }else {
            requestData();
        }
    }


    /**
     * Each response ends both refresh and load-more after 500 ms, because the layout may be in
     * either state. Example: refresh sets page to 1; the reply clears the list, adds 10 rows and
     * moves page to 2; the next load-more asks for page 2 and appends.
     */
    private void requestData(){
        CommentPraiseHelper.getInstance().requestMyComment(iMyCommentBiz, null, page, pageSize, new CommentPraiseCallback(){
            @Override
            public void onCallback(List<CommentModel> commentModelList, boolean hasNext) {
                super.onCallback(commentModelList, hasNext);
                iMyCommentBiz.getRefreshLayout().finishRefresh(500);
                iMyCommentBiz.getRefreshLayout().finishLoadMore(500);

                if(page == 1){
                    myCommentModelList.clear();
                }
                // When hasNext is false, load-more is disabled until the next refresh clears the
                // flag.
                iMyCommentBiz.getRefreshLayout().setNoMoreData(!hasNext);
                myCommentModelList.addAll(commentModelList);
                myCommentAdapter.notifyDataSetChanged();
                page ++;
                RecyclerViewUtils.changeEmptyView(iMyCommentBiz.getRecyclerView(),myCommentAdapter);
            }
        });
    }

    /**
     * Sends the operator id as memberKey, commentPage as page and a limit of 10, then parses the
     * reply into BlessingCommentDTO.
     */
    public void requestBlessingCommentData(){
        RetrofitClient.getInstance().post(Constant.BLESSING_COMMENT_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("memberKey", OperatorHelper.getInstance().getOperator().getId())
                        .add("page",commentPage)//当前页数
                        .add("limit",10)//页面显示的条数
                        .get())
                .execute(new StringCallback(iMyCommentBiz) {
                    @Override
                    public void onStringRes(String s) {
                        BlessingCommentDTO blessingCommentDTO = GsonUtils.fromJson(s,BlessingCommentDTO.class);

                        // Only a first-page reply clears the list and ends the refresh animation;
                        // later pages only append.
                        if(commentPage == 1){
                            blessingCommentList.clear();
                            iMyCommentBiz.getRefreshLayout().finishRefresh();
                        }

                        // A short page is treated as the end. With a limit of 10, a reply of 7
                        // rows finishes load-more with no more data. A reply of exactly 10 leaves
                        // load-more open, even if the next page turns out to be empty.
                        if(blessingCommentDTO.getRetList().size()<10){
                            iMyCommentBiz.getRefreshLayout().finishLoadMoreWithNoMoreData();
                        }else {
                            iMyCommentBiz.getRefreshLayout().finishLoadMore();
                        }
                        blessingCommentList.addAll(blessingCommentDTO.getRetList());
                        blessingCommentAdapter.notifyDataSetChanged();

                        commentPage++;

                        RecyclerViewUtils.changeEmptyView(iMyCommentBiz.getBlessingRecyclerView(),blessingCommentAdapter);

                    }
                });
    }

}
