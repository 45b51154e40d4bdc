/*
 * Drives a grid of one member's blessing works. It pages the list from the server into a shared
 * dataList, loads the member's profile, follows or unfollows the member, and deletes a work after
 * confirmation. The view side is reached only through IBlessingUserBiz, which supplies the refresh
 * layout, recycler view, member key and activity. The constructor wires pull-to-refresh and
 * load-more to requestBlessing. isSelf must be set before init, which builds the adapter with it,
 * and init must run before any list response arrives, since the callbacks fill dataList and notify
 * adapter.
 */
package com.velnofen.zzqf.mvvm.blessing_user.vm;

import android.content.DialogInterface;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.AlertUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.BlessingDTO;
import com.velnofen.zzqf.mvvm.blessing.domain.model.BlessingScrollModel;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingVideoActivity;
import com.velnofen.zzqf.mvvm.blessing_user.adapter.BlessingUserAdapter;
import com.velnofen.zzqf.mvvm.blessing_user.biz.IBlessingUserBiz;
import com.velnofen.zzqf.mvvm.blessing_user.model.BlessingUserInfoModel;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class BlessingUserVm {

    private BlessingUserAdapter adapter;
    /**
     * Backs the adapter and is the same list passed to the video screen. Only init replaces it; a
     * page 1 response clears it and then refills it.
     */
    private ArrayList<BlessingScrollModel> dataList;
    /**
     * Next page to request, counting from 1. It is reset to 1 for a refresh or after a delete, and
     * goes up by one for each accepted list response.
     */
    public int pageIndex = 1;
    /**
     * Read in two places: by init when the adapter is built, and by every list request, which
     * sends it as 1 when true and 2 when false.
     */
    public boolean isSelf = false;

    private IBlessingUserBiz iBlessingUserBiz;

    public BlessingUserVm(IBlessingUserBiz biz) {
        this.iBlessingUserBiz = biz;

        // A pull-down restarts from page 1, so its response clears the list. Load-more leaves
        // pageIndex as it is, so it asks for the page after the last one accepted.
        iBlessingUserBiz.getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestBlessing();
            }
        });
        iBlessingUserBiz.getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestBlessing();
            }
        });
    }

    public void init() {
        dataList = new ArrayList<>();
        // isSelf is passed by value here, so changing the field after init reaches later requests
        // but not this adapter.
        adapter = new BlessingUserAdapter(R.layout.adapter_blessing_user_item, dataList, isSelf);
        // Lays the works out in three columns per row.
        RecyclerViewUtils.initGridRecyclerView(iBlessingUserBiz.getRecyclerView(), adapter, 3);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the video screen with the tapped item's member key, the whole loaded list,
                // the next page number and the tapped position.
                PRouter.getInstance()
                        .withString("memberKey", dataList.get(position).getMemberKey())
                        .withSerializable("data", dataList)
                        .withInt("page", pageIndex)
                        .withInt("position", position)
                        .navigation(iBlessingUserBiz.getActivity(), BlessingVideoActivity.class);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click on an item is handled as a delete request for that item's
                // id.
                deleteBlessing(dataList.get(position).getId());
            }
        });
    }

    public void requestUser() {
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_USER_INFO)
                .upString(iBlessingUserBiz.getMemberKey())
                .execute(new StringCallback(iBlessingUserBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // The whole reply is decoded, and only its retObj is handed to the view as
                        // the profile.
                        BlessingUserInfoModel model = new Gson().fromJson(res, BlessingUserInfoModel.class);
                        iBlessingUserBiz.setUserInfo(model.getRetObj());
                    }
                });
    }

    public void requestBlessing() {
        // Captured so the callback knows which page it asked for, even if pageIndex has moved on
        // while the request was in flight.
        final int requestPage = pageIndex;
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("isSelf", isSelf ? 1 : 2)
                        .add("memberKey", iBlessingUserBiz.getMemberKey())
                        .add("page", pageIndex)
                        .add("limit", 10)
                        .get())
                .execute(new StringCallback(iBlessingUserBiz) {
                    @Override
                    public void onStringRes(String res) {
                        BlessingDTO dto = GsonUtils.fromJson(res, BlessingDTO.class);
                        // A response for a page other than the one now expected belongs to an
                        // earlier request and is dropped.
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // Page 1 replaces the list. For example, a refresh after three loaded
                        // pages clears 30 items before the new first page is added, and it ends
                        // the refresh animation.
                        if (requestPage == 1) {
                            dataList.clear();
                            iBlessingUserBiz.getRefreshLayout().finishRefresh();
                        }
                        // A short page means the server has no more. With limit 10, a reply of 7
                        // items turns load-more off, while exactly 10 keeps it on, even if the
                        // next page then comes back empty.
                        if (dto.getRetList().size() < 10) {
                            iBlessingUserBiz.getRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            iBlessingUserBiz.getRefreshLayout().finishLoadMore();
                        }
                        dataList.addAll(dto.getRetList());
                        adapter.notifyDataSetChanged();

                        // Advanced only after the items are added, so the next load-more asks for
                        // requestPage + 1.
                        pageIndex++;
                        // Updates the empty-state view to match the adapter's current content.
                        RecyclerViewUtils.changeEmptyView(iBlessingUserBiz.getRecyclerView(), adapter);
                    }
                });
    }

    public void requestFocus() {
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_FOCUS)
                .upString(iBlessingUserBiz.getMemberKey())
                .execute(new StringCallback(iBlessingUserBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // Only the success path marks the member as followed; the reply body is
                        // not read.
                        iBlessingUserBiz.setFocusStatus(true);
                    }
                });
    }

    public void requestCancelFocus() {
        // The unfollow request is sent from the dialog's listener, so nothing is posted unless the
        // user acts on the confirmation.
        AlertUtils.showAlert(iBlessingUserBiz.getActivity(), "操作提示", "是否取消关注", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RetrofitClient.getInstance()
                        .post(Constant.BLESSING_CANCEL_FOCUS)
                        .upString(iBlessingUserBiz.getMemberKey())
                        .execute(new StringCallback(iBlessingUserBiz) {
                            @Override
                            public void onStringRes(String res) {
                                // On success the grid is redrawn and the view is told the member
                                // is no longer followed.
                                adapter.notifyDataSetChanged();
                                iBlessingUserBiz.setFocusStatus(false);
                            }
                        });
            }
        });
    }

    public void deleteBlessing(String key) {
        // As with unfollow, the delete request is posted only from the confirmation dialog's
        // listener.
        AlertUtils.showAlert(iBlessingUserBiz.getActivity(), "操作提示", "是否删除该作品", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RetrofitClient.getInstance()
                        .post(Constant.BLESSING_DELETE)
                        .upJson(ParamHelper.getInstance()
                                .add("key", key)
                                .get())
                        .execute(new StringCallback(iBlessingUserBiz) {
                            @Override
                            public void onStringRes(String res) {
                                // After the server removes the work, the list is reloaded from
                                // page 1 so positions match the server again. Any later-page reply
                                // still in flight is then dropped by the page check.
                                pageIndex = 1;
                                requestBlessing();

                                // Broadcasts an event with code 3 through EventManager once the
                                // reload has been started.
                                EventManager.sendMessage(EventMessage.builder().code(3).build());
                            }
                        });
            }
        });
    }

}
