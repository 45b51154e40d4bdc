/*
 * Search screen that wires the keyboard search key and its buttons, and hands every input and list
 * view to a SearchVm through the ISearchBiz getters. A search, started from the keyboard or the
 * search button, adds the typed text to the comma-joined history stored under "searchRecord". It
 * then opens SearchResultActivity with the text as "keyword" and closes this screen. Delete mode,
 * history clearing and the suggestion list are run by the view model, which is created at the end
 * of initView.
 */
package com.velnofen.zzqf.mvvm.search.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.custom.ConfirmDialog;
import com.velnofen.zzqf.mvvm.search.biz.ISearchBiz;
import com.velnofen.zzqf.mvvm.search.vm.SearchVm;
import com.velnofen.zzqf.mvvm.search_result.view.SearchResultActivity;

/**
 * 商品搜索界面
 *
 */
public class SearchActivity extends MyBaseActivity implements ISearchBiz {

    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.clearIv)
    ImageView clearIv;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;

    @BindView(R.id.layoutDeleteOperate)
    LinearLayout layoutDeleteOperate;

    @BindView(R.id.historyRv)
    RecyclerView historyRv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private SearchVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();

        // Returning true consumes the keyboard's search action so it runs only doSearch; any other
        // action returns false and keeps its default handling.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                doSearch();
                return true;
            }
            return false;
        });

        // init reads the bound views through the getters and creates the lists that showDelete and
        // clearHistory change later, so it has to run before any click handler reaches the view
        // model.
        vm = new SearchVm(this);
        vm.init();
    }

    private void doSearch() {
        // The keyboard is hidden before the empty check, so it closes even when only the toast
        // appears.
        KeyboardUtils.hideSoftInput(this);

        if (searchEt.getText().length() == 0) {
            MyToastUtils.showText("请输入搜索内容");
            return;
        }

        // Commas are stripped from the new entry so it cannot split into several records. Example:
        // stored "shoes,bag" and input " hat " give "hat,shoes,bag"; with nothing stored, "hat" is
        // saved alone. A repeated keyword is added again at the front, not moved.
        String searchRecord = SPUtils.getInstance().getString("searchRecord");
        if (searchRecord.length() == 0) {
            searchRecord = searchEt.getText().toString().replace(",", "").trim();
        } else {
            searchRecord = searchEt.getText().toString().replace(",", "").trim() + "," + searchRecord;
        }
        SPUtils.getInstance().put("searchRecord", searchRecord);

        // The result screen gets the untrimmed field text, not the stored entry; finish then
        // removes this screen, so back skips it.
        PRouter.getInstance()
                .withString("keyword", searchEt.getText().toString())
                .navigation(this, SearchResultActivity.class);
        finish();
    }

    /**
     * deleteIv enters delete mode and finishTv leaves it; deleteAllTv clears history only once the
     * dialog is confirmed.
     */
    @OnClick({R.id.clearIv, R.id.deleteAllTv, R.id.deleteIv, R.id.escIv, R.id.searchBtn, R.id.finishTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearIv:
                searchEt.setText("");
                break;
            case R.id.deleteAllTv://删除所有历史
                ConfirmDialog.getInstance()
                        .showTitle(false)
                        .content("确认删除全部历史记录？")
                        .onConfirm(() -> vm.clearHistory())
                        .show();
                break;
            case R.id.deleteIv:
                vm.showDelete(true);
                break;
            case R.id.escIv:
                finish();
                break;
            case R.id.finishTv:
                vm.showDelete(false);
                break;
            case R.id.searchBtn:
                doSearch();
                break;
        }
    }

    @Override
    public EditText getSearchEt() {
        return searchEt;
    }

    @Override
    public ImageView getClearIv() {
        return clearIv;
    }

    @Override
    public ImageView getDeleteIv() {
        return deleteIv;
    }

    @Override
    public LinearLayout getLayoutDeleteOperate() {
        return layoutDeleteOperate;
    }

    @Override
    public RecyclerView getHistoryRv() {
        return historyRv;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void toActivity(Object... params) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * SearchVm uses this to start other screens and to close this one.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
