/*
 * Drives the community list screen through the INavCommunityBiz view interface. It wires the
 * search field, the pull-to-refresh and load-more actions, a horizontal category bar and the
 * content list. After the location lookup ends, whether it succeeds or fails,
 * requestClassification fetches the categories for the current type, rebuilds the bar, resets
 * groupCode to the whole-group code and calls refreshData. refreshData sets page to 1 and calls
 * requestNewsList, whose callback replaces or appends rows. State shared across these calls: type,
 * page, groupCode, and the lists that back both adapters; those lists are changed in place and
 * followed by notify calls. init must run before any other method, because it creates those lists
 * and adapters.
 */
package com.velnofen.zzqf.mvvm.nav_community.vm;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.callback.CommonCallback;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.community_details.view.CommunityDetailsActivity;
import com.velnofen.zzqf.mvvm.nav_community.adapter.CommunityClassificationAdapter;
import com.velnofen.zzqf.mvvm.nav_community.adapter.CommunityDataAdapter;
import com.velnofen.zzqf.mvvm.nav_community.biz.INavCommunityBiz;
import com.velnofen.zzqf.mvvm.nav_community.domain.model.CommunityClassificationModel;
import com.velnofen.zzqf.mvvm.nav_community.domain.model.CommunityDataModel;
import com.velnofen.zzqf.mvvm.nav_community.popup.ClassificationPopup;
import com.velnofen.zzqf.mvvm.nav_community.popup.UninterestedPopup;
import com.velnofen.zzqf.tool.location.helper.LocationHelper;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.dto.NewsClassificationResDTO;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class NavCommunityVm {

    INavCommunityBiz iNavCommunityBiz;

    /**
     * 1 selects the article group code and tab, and 2 selects the video group code and tab. It is
     * also copied into every loaded row as that row's type.
     */
    private int type = 1;
    /**
     * The page number starts at 1. refreshData resets it to 1, and load-more raises it before
     * requesting.
     */
    private int page = 1;
    /**
     * The page size sent with every list request.
     */
    private int limit = 10;
    /**
     * The category code sent to the list request. It is set by requestClassification, by a tap on
     * the category bar, or by the popup result.
     */
    private String groupCode;

    /**
     * All categories returned for the current type. The popup uses this list as its full set of
     * choices.
     */
    private List<CommunityClassificationModel> communityClassificationModelList;
    /**
     * The bar's own entries, and the list the category adapter is bound to. Index 0 is always the
     * "全部" entry, which has no code, followed by the chosen categories.
     */
    private List<CommunityClassificationModel> myCommunityClassificationModelList;
    private CommunityClassificationAdapter communityClassificationAdapter;
    /**
     * The same list instance backs communityDataAdapter, so it is changed in place and never
     * reassigned after initRv.
     */
    private List<CommunityDataModel> communityDataModelList;
    CommunityDataAdapter communityDataAdapter;

    private ClassificationPopup classificationPopup;
    UninterestedPopup uninterestedPopup;
    // position of the item the reused uninterested popup currently refers to
    private int uninterestedPosition;

    public NavCommunityVm(INavCommunityBiz iNavCommunityBiz) {
        this.iNavCommunityBiz = iNavCommunityBiz;
    }

    public void init() {
        // Pressing the keyboard's search action reloads from page 1 using the trimmed text of this
        // field. Returning true consumes the action.
        iNavCommunityBiz.getSearchEt().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshData();
                return true;
            }
            return false;
        });

        iNavCommunityBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iNavCommunityBiz.getActivity()));
        iNavCommunityBiz.getRefreshLayout().setOnRefreshListener(refreshlayout -> {
            refreshData();
        });
        iNavCommunityBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iNavCommunityBiz.getActivity()));
        // The page is raised before the request, so the callback sees the new page number and
        // appends rows rather than replacing them.
        iNavCommunityBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestNewsList();
        });

        // These two calls create the lists and adapters that the location callback fills, so they
        // run before startLocation.
        initClassification();
        initRv();

        LocationHelper.getInstance().startLocation(new CommonCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                requestClassification();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                requestClassification();
            }
        });
    }

    private void initClassification() {
        communityClassificationModelList = new ArrayList<>();
        myCommunityClassificationModelList = new ArrayList<>();
        communityClassificationAdapter = new CommunityClassificationAdapter(R.layout.adapter_community_classification, myCommunityClassificationModelList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(iNavCommunityBiz.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iNavCommunityBiz.getClassificationRv().setLayoutManager(layoutManager);
        iNavCommunityBiz.getClassificationRv().setAdapter(communityClassificationAdapter);

        // Makes the bar single-select by unchecking every entry and then checking the tapped one.
        // Position 0 maps to the whole-group code for the current type; for example, with type 2
        // it maps to NewsCode.COMMUNITY_VIDEO. Any other position uses that entry's own code.
        communityClassificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (CommunityClassificationModel communityClassificationModel : myCommunityClassificationModelList) {
                communityClassificationModel.setChecked(false);
            }
            myCommunityClassificationModelList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();

            if (position == 0) {
                groupCode = type == 1 ? NewsCode.COMMUNITY_ARTICLE : NewsCode.COMMUNITY_VIDEO;
            } else {
                CommunityClassificationModel classificationModel = myCommunityClassificationModelList.get(position);
                groupCode = classificationModel.getCode();
            }
            refreshData();
        });
    }

    private void initRv() {
        communityDataModelList = new ArrayList<>();
        communityDataAdapter = new CommunityDataAdapter(R.layout.adapter_community, communityDataModelList);
        communityDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The details screen receives the row's id as "key" and its type converted to a string
            // as "type".
            PRouter.getInstance().withString("key", communityDataModelList.get(position).getId())
                    .withString("type", String.valueOf(communityDataModelList.get(position).getType()))
                    .navigation(iNavCommunityBiz.getActivity(), CommunityDetailsActivity.class);
        });
        communityDataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.contentCloseIv) {
                // A single popup is created lazily and reused for every row. uninterestedPosition
                // is updated before each show, so the one success callback removes whichever row
                // the popup was last opened for.
                if (uninterestedPopup == null) {
                    uninterestedPopup = new UninterestedPopup(iNavCommunityBiz, new NewsCallback() {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            uninterestedPopup.dismiss();
                            communityDataAdapter.remove(uninterestedPosition);
                            RecyclerViewUtils.changeEmptyView(iNavCommunityBiz.getRecyclerView(), communityDataAdapter);
                        }
                    });
                }
                uninterestedPosition = position;
                uninterestedPopup.setKey(communityDataModelList.get(position).getId());
                uninterestedPopup.showPopupWindow(view);
            }
        });
        RecyclerViewUtils.initGeneralRecyclerView(iNavCommunityBiz.getRecyclerView(), communityDataAdapter);
    }

    public void changeType(int type) {
        // Reselecting the current type returns before any restyling or reload.
        if (this.type == type) {
            return;
        }
        this.type = type;

        // The selected tab's text gets one colour and its indicator is shown. The other tab gets
        // the second colour and an INVISIBLE indicator, which keeps its space in the layout.
        iNavCommunityBiz.getTypeArticleTv().setTextColor(Color.parseColor(type == 1 ? "#FF5300" : "#1A1A1A"));
        iNavCommunityBiz.getTypeArticleIv().setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        iNavCommunityBiz.getTypeVideoTv().setTextColor(Color.parseColor(type == 2 ? "#FF5300" : "#1A1A1A"));
        iNavCommunityBiz.getTypeVideoIv().setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);

        // Reloading the categories also resets groupCode and reloads page 1 for the new type.
        requestClassification();
    }

    public void showNewsClassificationPopup() {
        // The popup is created once. setData is called on every show so that it reflects the
        // current lists, which requestClassification may have rebuilt since the last show.
        if (classificationPopup == null) {
            // The popup result rebuilds the bar with "全部" first. If no category is checked, "全部"
            // is checked so one entry is always selected, and the whole group is loaded if it was not shown.
            classificationPopup = new ClassificationPopup(iNavCommunityBiz.getActivity(), models -> {
                myCommunityClassificationModelList.clear();
                myCommunityClassificationModelList.add(CommunityClassificationModel.builder().name("全部").checked(false).isEdit(false).build());
                myCommunityClassificationModelList.addAll(models);

                int count = 0;
                for (CommunityClassificationModel model : myCommunityClassificationModelList) {
                    if (model.isChecked()) {
                        count++;
                    }
                }
                if (count == 0) {
                    myCommunityClassificationModelList.get(0).setChecked(true);
                    String wholeGroupCode = type == 1 ? NewsCode.COMMUNITY_ARTICLE : NewsCode.COMMUNITY_VIDEO;
                    // Reloads only when the code actually changes. For example, if groupCode
                    // already equals NewsCode.COMMUNITY_ARTICLE under type 1, the list stays as it
                    // is.
                    if (!wholeGroupCode.equals(groupCode)) {
                        groupCode = wholeGroupCode;
                        refreshData();
                    }
                }
                communityClassificationAdapter.notifyDataSetChanged();
            });
        }
        classificationPopup.setData(communityClassificationModelList, myCommunityClassificationModelList);
        classificationPopup.showPopupWindow();
    }

    private void refreshData() {
        // Setting noMoreData to false re-enables load-more after an earlier response reported no
        // more pages.
        page = 1;
        iNavCommunityBiz.getRefreshLayout().setNoMoreData(false);
        requestNewsList();
    }

    public void requestClassification() {
        NewsHelper.getInstance().requestNewsClassification(iNavCommunityBiz, type == 1 ? NewsCode.COMMUNITY_ARTICLE : NewsCode.COMMUNITY_VIDEO, new NewsCallback() {
            @Override
            public void onClassificationCallback(List<NewsClassificationResDTO.RetListBean> list) {
                super.onClassificationCallback(list);
                // Both lists are rebuilt from scratch, so the categories of the previous type are
                // dropped.
                myCommunityClassificationModelList.clear();
                communityClassificationModelList.clear();

                myCommunityClassificationModelList.add(CommunityClassificationModel.builder().name("全部").checked(true).isEdit(false).build());
                for (NewsClassificationResDTO.RetListBean retListBean : list) {
                    communityClassificationModelList.add(CommunityClassificationModel.builder().id(retListBean.getId()).code(retListBean.getCode()).name(retListBean.getName()).checked(false).build());
                }
                // The bar gets "全部" followed by at most the first seven categories. For example,
                // 10 categories give 8 bar entries and 3 give 4. addAll copies references, so each
                // bar entry is the same object as the one in the full list, and checking it on the
                // bar also checks it there.
                myCommunityClassificationModelList.addAll(communityClassificationModelList.subList(0, Math.min(communityClassificationModelList.size(), 7)));
                communityClassificationAdapter.notifyDataSetChanged();
                // A popup created under an earlier load would otherwise keep the old lists.
                if (classificationPopup != null) {
                    classificationPopup.setData(communityClassificationModelList, myCommunityClassificationModelList);
                }

                // Any earlier category selection is discarded, which matches the bar, where only
                // "全部" is checked.
                groupCode = type == 1 ? NewsCode.COMMUNITY_ARTICLE : NewsCode.COMMUNITY_VIDEO;
                refreshData();
            }
        });
    }

    public void requestNewsList() {
        // Sends the current groupCode, the trimmed search text, page and limit, reading them at
        // the moment of the call.
        NewsHelper.getInstance().requestCommunityNewsList(iNavCommunityBiz, groupCode,
                iNavCommunityBiz.getSearchEt().getText().toString().trim(),
                page, limit, new NewsCallback() {
            @Override
            public void onNewsListCallback(List<NewsModel> list, boolean hasMore) {
                super.onNewsListCallback(list, hasMore);
                // Both finish calls are made because the callback does not know whether a refresh
                // or a load-more started the request. Each closes after a 500 ms delay.
                iNavCommunityBiz.getRefreshLayout().finishRefresh(500);
                iNavCommunityBiz.getRefreshLayout().finishLoadMore(500);
                // page is read when the response arrives. A value of 1 replaces the rows, and any
                // higher value appends to them.
                if (page == 1) {
                    communityDataModelList.clear();
                }
                // When the response reports no more items, load-more is turned off until the next
                // refreshData.
                iNavCommunityBiz.getRefreshLayout().setNoMoreData(!hasMore);

                for (NewsModel newsModel : list) {
                    // The cover path is prefixed with Constant.BASE_URL, and each row takes the
                    // type that is current when the response arrives.
                    communityDataModelList.add(CommunityDataModel.builder().id(newsModel.getId())
                            .coverUrl(Constant.BASE_URL + newsModel.getCoverImg()).title(newsModel.getTitle())
                            .author(newsModel.getAuthorName()).source(newsModel.getSource())
                            .type(type).commentCount(newsModel.getCommentNum())
                            .praise(newsModel.isPraised()).praiseCount(newsModel.getPraiseNum())
                            .address(newsModel.getAddress()).latitude(newsModel.getLatitude())
                            .longitude(newsModel.getLongitude()).distance(newsModel.getDistance()).build());
                }
                communityDataAdapter.notifyDataSetChanged();

                RecyclerViewUtils.changeEmptyView(iNavCommunityBiz.getRecyclerView(), communityDataAdapter);
            }
        });
    }

    /**
     * type 1 changes the praise count by count, any other type adds one comment.
     */
    public void refreshItemStatus(int type, String key, int count) {
        // Finds the first row whose id equals key. If no loaded row matches, the method returns
        // without changing anything.
        int index = -1;
        for (int i = 0; i < communityDataModelList.size(); i++) {
            if (communityDataModelList.get(i).getId().equals(key)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        if (type == 1) {
            // The praise count is adjusted by count, and the praised flag is set to count > 0. For
            // example, a count of 5 with count = -1 gives 4 and clears the flag.
            communityDataModelList.get(index).setPraiseCount(communityDataModelList.get(index).getPraiseCount() + count);
            communityDataModelList.get(index).setPraise(count > 0);
        } else {
            communityDataModelList.get(index).setCommentCount(communityDataModelList.get(index).getCommentCount() + 1);
        }
        // Only the changed row is rebound, so the rest of the list stays as it is.
        communityDataAdapter.notifyItemChanged(index);
    }

}
