/*
 * Builds the two menu grids of the mine screen, a six-entry top grid and a five-entry bottom grid,
 * and turns each tap into a screen change, a news lookup or an upgrade check. init() fills both
 * lists, wraps each in a MineMenuAdapter and makes this object the click listener of both grids,
 * so one onItemClick serves both and tells them apart by the parent view. Taps are matched by list
 * position, so the order items are added in init must match the switch cases. hasNewVersion marks
 * the upgrade entry with a dot, while the upgrade and news paths finish in asynchronous callbacks
 * that show popups or open screens.
 */
package com.velnofen.zzqf.mvvm.nav_mine.vm;

import android.view.View;
import android.widget.AdapterView;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.common.version.popup.NewVersionPopup;
import com.velnofen.zzqf.mvvm.about.view.AboutActivity;
import com.velnofen.zzqf.mvvm.blessing_user.view.BlessingUserActivity;
import com.velnofen.zzqf.mvvm.info.view.InfoActivity;
import com.velnofen.zzqf.mvvm.message.view.MessageActivity;
import com.velnofen.zzqf.mvvm.my_comment.view.MyCommentActivity;
import com.velnofen.zzqf.mvvm.my_contacts.view.MyContactsActivity;
import com.velnofen.zzqf.mvvm.nav_mine.adapter.MineMenuAdapter;
import com.velnofen.zzqf.mvvm.nav_mine.biz.IMineBiz;
import com.velnofen.zzqf.mvvm.nav_mine.domain.model.MineMenuModel;
import com.velnofen.zzqf.mvvm.nav_mine.popup.CheckUpgradePopup;
import com.velnofen.zzqf.mvvm.nav_strategy.view.StrategyActivity;
import com.velnofen.zzqf.mvvm.rich_text.view.RichTextActivity;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.tool.upgrade.callback.AppUpgradeCallback;
import com.velnofen.zzqf.tool.upgrade.domain.model.AppVersionModel;
import com.velnofen.zzqf.tool.upgrade.helper.AppUpgradeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的Vm
 */
public class MineVm implements AdapterView.OnItemClickListener {
    /**
     * Supplies the activity, both grid views and the loading display; every navigation and helper
     * call goes through it.
     */
    private IMineBiz iMineBiz;
    /**
     * Item order in each list defines the position numbers that onItemClick switches on.
     */
    private List<MineMenuModel> topMenuList;
    private MineMenuAdapter topMenuAdapter;
    private List<MineMenuModel> bottomMenuList;
    private MineMenuAdapter bottomMenuAdapter;
    /**
     * Both popups are created on first use and reused for later taps.
     */
    private CheckUpgradePopup checkUpgradePopup;
    private NewVersionPopup versionPopup;
    /**
     * Set from the upgrade callback each time a newer version with a non-null model is reported.
     */
    private AppVersionModel appVersionModel;

    public MineVm(IMineBiz biz) {
        iMineBiz = biz;
    }

    /**
     * Must run before hasNewVersion or any tap, since it creates the lists and adapters those use;
     * calling it again replaces both lists and adapters.
     */
    public void init() {
        // Grid菜单
        topMenuList = new ArrayList<>();
        // Positions 0 to 5 here correspond to cases 0 to 5 of the top-grid switch in onItemClick.
        topMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_info).name("个人信息").build());
        topMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_msg).name("消息中心").build());
        topMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_service).name("帮助&客服").build());
        topMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_comment).name("我的评论").build());
        topMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_contacts).name("我的通讯录").build());
        topMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_blessing).name("我的赐福").build());
        topMenuAdapter = new MineMenuAdapter(iMineBiz.getActivity(), topMenuList, R.layout.adapter_mine_menu);
        // Both grids share this listener, which is why onItemClick compares the parent view.
        iMineBiz.getTopMenuGv().setOnItemClickListener(this);
        iMineBiz.getTopMenuGv().setAdapter(topMenuAdapter);

        // 底部菜单
        bottomMenuList = new ArrayList<>();
        // Position 3 of this list is the upgrade entry that hasNewVersion and case 3 of the bottom
        // switch refer to.
        bottomMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_user_agreement).name("用户协议").build());
        bottomMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_privacy_agreement).name("隐私政策").build());
        bottomMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_strategy).name("攻略").build());
        bottomMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_upgrade).name("版本更新").build());
        bottomMenuList.add(MineMenuModel.builder().icon(R.drawable.ic_menu_mine_about).name("关于我们").build());
        bottomMenuAdapter = new MineMenuAdapter(iMineBiz.getActivity(), bottomMenuList, R.layout.adapter_mine_menu);
        iMineBiz.getBottomMenuGv().setOnItemClickListener(this);
        iMineBiz.getBottomMenuGv().setAdapter(bottomMenuAdapter);
    }

    /**
     * 是否有新版本
     */
    public void hasNewVersion(boolean isHasNewVersion) {
        // Index 3 is the version update entry; reordering the bottom list without changing this
        // index would put the dot on a different item.
        bottomMenuList.get(3).setShowDot(isHasNewVersion);
        // The adapter must be told the data changed, or the dot is not redrawn.
        bottomMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any parent other than the top grid is handled as the bottom grid.
        if (parent == iMineBiz.getTopMenuGv()) {
            switch (position) {
                case 0:
                    PRouter.getInstance().navigation(iMineBiz.getActivity(), InfoActivity.class);
                    break;
                case 1:
                    PRouter.getInstance().navigation(iMineBiz.getActivity(), MessageActivity.class);
                    break;
                case 2: // 帮助&客服
                    loadNews(NewsCode.HELP_SERVICE, "帮助&客服");
                    break;
                case 3:
                    PRouter.getInstance().navigation(iMineBiz.getActivity(), MyCommentActivity.class);
                    break;
                case 4:
                    PRouter.getInstance().navigation(iMineBiz.getActivity(), MyContactsActivity.class);
                    break;
                case 5:
                    // The current operator's id is passed under the key memberKey, so an operator
                    // must be available when this entry is tapped.
                    PRouter.getInstance().withString("memberKey", OperatorHelper.getInstance().getOperator().getId()).navigation(iMineBiz.getActivity(), BlessingUserActivity.class);
                    break;
            }
        } else {
            switch (position) {
                case 0: // 用户协议
                    // Both agreement entries open the same web view and differ only in the title
                    // and URL constant passed.
                    PRouter.getInstance().withString("title", "用户协议").withString("url", EnumType.AGREEMENT_USER).navigation(iMineBiz.getActivity(), WebViewActivity.class);
                    break;
                case 1: // 隐私政策
                    PRouter.getInstance().withString("title", "隐私政策").withString("url", EnumType.PRIVACY_POLICY).navigation(iMineBiz.getActivity(), WebViewActivity.class);
                    break;
                case 2: // 攻略
                    PRouter.getInstance().navigation(iMineBiz.getActivity(), StrategyActivity.class);
                    break;
                case 3: // 版本更新
                    // The checking popup is shown before the request starts and dismissed when the
                    // callback arrives, whatever the result.
                    checkUpgradePopup = checkUpgradePopup == null ? new CheckUpgradePopup(iMineBiz.getActivity()) : checkUpgradePopup;
                    checkUpgradePopup.showPopupWindow();
                    AppUpgradeHelper.getInstance().checkUpgrade(iMineBiz, new AppUpgradeCallback() {
                        @Override
                        public void onCallback(boolean isNewVersion, AppVersionModel appVersionModel) {
                            super.onCallback(isNewVersion, appVersionModel);
                            checkUpgradePopup.dismiss();
                            // Only a reported new version with a non-null model opens the version
                            // popup; a null model falls through to the up-to-date toast.
                            if (isNewVersion && appVersionModel != null) { // 有新版本
                                MineVm.this.appVersionModel = appVersionModel;
                                // 显示新版本弹框
                                versionPopup = versionPopup == null ? new NewVersionPopup(iMineBiz) : versionPopup;
                                versionPopup.setAppVersionModel(appVersionModel);
                                versionPopup.showPopupWindow();
                            } else { // 已经是最新版本
                                MyToastUtils.showText("已经是最新版本了");
                            }
                        }
                    });
                    break;
                case 4: // 关于我们
                    // A null title is acceptable here because the about path opens AboutActivity,
                    // which is passed only the id.
                    loadNews(NewsCode.ABOUT_PLATFORM, null);
                    break;
            }
        }
    }

    /**
     * 加载资讯
     */
    private void loadNews(String groupCode, String title) {
        iMineBiz.showLoading();
        // Requests page 1 with up to 100 items of the given group; only the first item's id is
        // used afterwards.
        NewsHelper.getInstance().requestNewsList(iMineBiz, groupCode, null, 1, 100, new NewsCallback() {
            @Override
            public void onNewsListCallback(List<NewsModel> newsList, boolean hasMore) {
                super.onNewsListCallback(newsList, hasMore);
                // An empty list leads to no navigation.
                if (newsList.size() > 0) {
                    if (groupCode == NewsCode.ABOUT_PLATFORM) {
                        // 关于平台
                        PRouter.getInstance().withString("id", newsList.get(0).getId()).navigation(iMineBiz.getActivity(), AboutActivity.class);
                    } else {
                        // Other groups, here the help entry, open the rich-text screen with the
                        // first item's id and the caller's title.
                        PRouter.getInstance().withString("id", newsList.get(0).getId()).withString("title", title).navigation(iMineBiz.getActivity(), RichTextActivity.class);
                    }
                }
            }
        });
    }
}
