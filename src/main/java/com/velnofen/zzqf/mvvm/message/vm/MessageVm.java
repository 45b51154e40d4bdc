/*
 * Drives the message list: sets up pull-to-refresh and load-more, fetches pages from the message
 * list endpoint and shows them in a MessageAdapter backed by one shared list. init must run before
 * changeType, since it creates the list, the adapter and the listeners, then loads page one.
 * Refresh and a tab change reset page to 1 and raise generation; load-more only raises page. Each
 * response checks the generation it was sent under, so a page from before a refresh or tab switch
 * cannot land in the new list.
 */
package com.velnofen.zzqf.mvvm.message.vm;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.message.adaper.MessageAdapter;
import com.velnofen.zzqf.mvvm.message.biz.IMessageBiz;
import com.velnofen.zzqf.mvvm.message.domain.dto.MessageResDTO;
import com.velnofen.zzqf.mvvm.message.domain.model.MessageModel;
import com.velnofen.zzqf.mvvm.message_detail.view.MessageDetailActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 消息中心vm
 */
public class MessageVm {

    private IMessageBiz iMessageBiz;

    /**
     * 0-全部 1-业务通知 2-系统公告
     */
    private int tabIndex = 0;
    /**
     * page is the next page to request and starts at 1; pageSize is sent as the limit and also
     * decides when the end is reached.
     */
    private int page = 1, pageSize = 10;
    /**
     * Raised by refresh(); a response from an earlier generation is dropped.
     */
    private int generation = 0;
    /**
     * The adapter was built with this same list, so it is only cleared and appended to, never
     * replaced, and each change is followed by a notify.
     */
    private List<MessageModel> messageModelList;
    private MessageAdapter messageAdapter;

    public MessageVm(IMessageBiz iMessageBiz) {
        this.iMessageBiz = iMessageBiz;
    }

    /**
     * 初始化消息列表
     */
    public void init() {
        iMessageBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iMessageBiz.getActivity()));
        iMessageBiz.getRefreshLayout().setOnRefreshListener(refreshLayout -> refresh());

        iMessageBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iMessageBiz.getActivity()));
        iMessageBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request and requestMessage captures it, so the response
            // knows whether it was for page one.
            page++;
            requestMessage();
        });

        messageModelList = new ArrayList<>();
        messageAdapter = new MessageAdapter(R.layout.adapter_message, messageModelList);
        // position indexes messageModelList, the list the adapter was built with.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> PRouter
                .getInstance()
                .withSerializable("model", messageModelList.get(position))
                .navigation(iMessageBiz.getActivity(), MessageDetailActivity.class));
        RecyclerViewUtils.initGeneralRecyclerView(iMessageBiz.getRecyclerView(), messageAdapter);

        // Loads page one of the default tab, tabIndex 0.
        refresh();
    }

    /**
     * 类型切换
     *
     * @param view 全部 业务通知 系统公告
     */
    public void changeType(View view) {
        ((QMUIRoundButtonDrawable) iMessageBiz.getAllTypeBtn().getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
        iMessageBiz.getAllTypeBtn().setTextColor(Color.parseColor("#333333"));

        ((QMUIRoundButtonDrawable) iMessageBiz.getBizTypeBtn().getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
        iMessageBiz.getBizTypeBtn().setTextColor(Color.parseColor("#333333"));

        ((QMUIRoundButtonDrawable) iMessageBiz.getSystemTypeBtn().getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
        iMessageBiz.getSystemTypeBtn().setTextColor(Color.parseColor("#333333"));

        // Every button is reset to grey first, then the tapped one is coloured; a tap on the tab
        // already in use returns after that and sends no request.
        switch (view.getId()) {
            case R.id.allTypeBtn:
                ((QMUIRoundButtonDrawable) iMessageBiz.getAllTypeBtn().getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#FF5300")));
                iMessageBiz.getAllTypeBtn().setTextColor(Color.WHITE);
                if (tabIndex == 0) {
                    return;
                }

                tabIndex = 0;
                break;
            case R.id.bizTypeBtn:
                ((QMUIRoundButtonDrawable) iMessageBiz.getBizTypeBtn().getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#FF5300")));
                iMessageBiz.getBizTypeBtn().setTextColor(Color.WHITE);
                if (tabIndex == 1) {
                    return;
                }

                tabIndex = 1;
                break;
            case R.id.systemTypeBtn:
                ((QMUIRoundButtonDrawable) iMessageBiz.getSystemTypeBtn().getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#FF5300")));
                iMessageBiz.getSystemTypeBtn().setTextColor(Color.WHITE);
                if (tabIndex == 2) {
                    return;
                }

                tabIndex = 2;
                break;
        }

        // A changed tab reloads from page one under its new type.
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        page = 1;
        // Raising generation makes any response still in flight be ignored when it arrives.
        generation++;
        // Clearing no-more-data lets load-more work again after an earlier tab or refresh reached
        // its end.
        iMessageBiz.getRefreshLayout().setNoMoreData(false);
        requestMessage();
    }

    /**
     * 请求消息
     */
    private void requestMessage() {
        // page and generation are copied now because later refreshes or load-mores change the
        // fields before the callback runs.
        final int requestPage = page;
        final int requestGeneration = generation;
        // The type sent is mapped from tabIndex: 0 sends 3, 1 sends 2, 2 sends 1; for example
        // tabIndex 1 sends type 2 with the operator id as userKey, while tabIndex 2 sends a null
        // userKey.
        RetrofitClient.getInstance()
                .post(Constant.MESSAGE_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("page", page)
                        .add("limit", pageSize)
                        .add("userKey", tabIndex == 2 ? null : OperatorHelper.getInstance().getOperator().getId())
                        .add("type", tabIndex == 0 ? 3 : (tabIndex == 1 ? 2 : 1))
                        .get())
                .execute(new StringCallback(iMessageBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // A stale response returns before touching the refresh layout or the list.
                        if (requestGeneration != generation) {
                            return;
                        }
                        iMessageBiz.getRefreshLayout().finishRefresh(500);
                        iMessageBiz.getRefreshLayout().finishLoadMore(500);
                        // Only a first-page response replaces the list; later pages append to it.
                        if (requestPage == 1) {
                            messageModelList.clear();
                        }

                        MessageResDTO dto = GsonUtils.fromJson(res, MessageResDTO.class);
                        // A short page ends loading: 7 items with pageSize 10 sets no-more-data,
                        // while exactly 10 leaves load-more on, and the next page may then come
                        // back empty.
                        iMessageBiz.getRefreshLayout().setNoMoreData(dto.getRetList().size() < pageSize);
                        messageModelList.addAll(dto.getRetList());
                        messageAdapter.notifyDataSetChanged();
                        // Runs after each applied response, including an empty first page.
                        RecyclerViewUtils.changeEmptyView(iMessageBiz.getRecyclerView(), messageAdapter);
                    }
                });
    }
}
