/*
 * Drives the search screen's two lists through the views exposed by ISearchBiz: product
 * suggestions fetched while typing, and the history kept as a comma-joined string under
 * "searchRecord". init must run first, since it creates the lists and adapters that showDelete and
 * clearHistory change. Each edit triggers a request whose reply fills the suggestion list only if
 * the text is still the same. Tapping a history chip moves it to the front of the stored history
 * and opens the result screen, while the chip's child view removes that entry from the display and
 * from storage.
 */
package com.velnofen.zzqf.mvvm.search.vm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.custom.FlowLayoutManager;
import com.velnofen.zzqf.custom.SpaceItemDecoration;
import com.velnofen.zzqf.mvvm.commodity_detail.view.CommodityDetailActivity;
import com.velnofen.zzqf.mvvm.search.adapter.SearchAdapter;
import com.velnofen.zzqf.mvvm.search.adapter.SearchHistoryAdapter;
import com.velnofen.zzqf.mvvm.search.biz.ISearchBiz;
import com.velnofen.zzqf.mvvm.search.model.SearchHistoryModel;
import com.velnofen.zzqf.mvvm.search_result.view.SearchResultActivity;
import com.velnofen.zzqf.tool.commodity.helper.CommodityHelper;
import com.velnofen.zzqf.tool.commodity.jd.callback.CommodityJDRequestCallback;
import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索逻辑
 *
 */
public class SearchVm {

    /**
     * Screen access; each view is fetched through it on every use rather than kept here.
     */
    private ISearchBiz iSearchBiz;
    /**
     * Backs the history adapter; index i matches index i of the record list split from storage in
     * init.
     */
    private List<SearchHistoryModel> searchHistoryModelList;
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Backs the suggestion adapter and is refilled in place on each accepted reply.
     */
    private List<CommodityJDDetailsModel> searchModelList;
    private SearchAdapter searchAdapter;

    public SearchVm(ISearchBiz biz) {
        iSearchBiz = biz;
    }

    /**
     * 界面初始化
     */
    public void init() {
        iSearchBiz.getSearchEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and the suggestion list show only while there is text; emptying
                // the field hides both and sends no request.
                iSearchBiz.getClearIv().setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                iSearchBiz.getRecyclerView().setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() > 0) {
                    // Kept so the reply can be compared with the field text at the time it
                    // arrives.
                    final String requestText = s.toString();
                    CommodityHelper.getInstance().requestJDCommodity(
                            iSearchBiz,
                            null,
                            s.toString(),
                            1,
                            10,
                            new CommodityJDRequestCallback() {
                                @Override
                                public void onCallback(List<CommodityJDDetailsModel> dataList, boolean hasMore) {
                                    // Replies for outdated text are dropped: if the user types
                                    // "ab" and then "abc", a reply for "ab" leaves the list
                                    // unchanged.
                                    if (!requestText.equals(iSearchBiz.getSearchEt().getText().toString())) {
                                        return;
                                    }
                                    // An empty result hides the list even while the field has
                                    // text.
                                    iSearchBiz.getRecyclerView().setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
                                    searchModelList.clear();
                                    searchModelList.addAll(dataList);
                                    searchAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });

        searchHistoryModelList = new ArrayList<>();
        // Each comma-separated piece of the stored string becomes one chip, with its delete icon
        // off.
        List<String> searchRecordList = StrUtils.str2Array(SPUtils.getInstance().getString("searchRecord"), ",");
        for (String searchRecord : searchRecordList) {
            searchHistoryModelList.add(SearchHistoryModel.builder()
                    .name(searchRecord)
                    .showDelete(false)
                    .build());
        }

        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.adapter_search_history, searchHistoryModelList);
        searchHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both lists are cut at the same position and the shorter record list is saved, so the
            // display and storage stay aligned.
            searchHistoryModelList.remove(position);
            searchRecordList.remove(position);
            SPUtils.getInstance().put("searchRecord", StrUtils.array2String(searchRecordList, ","));
            adapter.notifyDataSetChanged();
        });
        searchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            String keyword = searchHistoryModelList.get(position).getName();
            // The tapped keyword moves to the front before saving: records a,b,c with b tapped are
            // stored as b,a,c.
            searchRecordList.remove(position);
            searchRecordList.add(0, keyword);
            SPUtils.getInstance().put("searchRecord", StrUtils.array2String(searchRecordList, ","));
            PRouter.getInstance()
                    .withString("keyword", keyword)
                    .navigation(iSearchBiz.getActivity(), SearchResultActivity.class);
            adapter.notifyDataSetChanged();
            // Closing after starting the result screen matches doSearch, so back does not return
            // here.
            iSearchBiz.getActivity().finish();
        });
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // History chips wrap in a flow layout with a 7dp gap between them.
        iSearchBiz.getHistoryRv().addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(7)));
        iSearchBiz.getHistoryRv().setLayoutManager(flowLayoutManager);
        iSearchBiz.getHistoryRv().setAdapter(searchHistoryAdapter);

        searchModelList = new ArrayList<>();
        searchAdapter = new SearchAdapter(R.layout.adapter_search, searchModelList);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            PRouter.getInstance()
                    .withString("source", String.valueOf(1)) //来源 1-京东
                    .withString("key", searchModelList.get(position).getGoodsId()) //id
                    .navigation(iSearchBiz.getActivity(), CommodityDetailActivity.class);
        });
        RecyclerViewUtils.initGeneralRecyclerView(iSearchBiz.getRecyclerView(),
                searchAdapter,
                ConvertUtils.dp2px(1));
    }

    /**
     * 是否展示删除icon
     */
    public void showDelete(boolean show) {
        // Every chip gets the same flag; deleteIv hides while delete mode is on and the
        // delete-operations bar shows in its place.
        for (SearchHistoryModel model : searchHistoryModelList) {
            model.setShowDelete(show);
        }
        searchHistoryAdapter.notifyDataSetChanged();

        iSearchBiz.getDeleteIv().setVisibility(show ? View.GONE : View.VISIBLE);
        iSearchBiz.getLayoutDeleteOperate().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 清空搜索历史记录
     */
    public void clearHistory() {
        // Empties the chips and removes the stored key, so the next init starts with no history.
        searchHistoryModelList.clear();
        SPUtils.getInstance().remove("searchRecord");
        searchHistoryAdapter.notifyDataSetChanged();
    }
}
