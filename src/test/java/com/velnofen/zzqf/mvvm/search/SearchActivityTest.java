/*
 * Exercises the search screen and the result screen as user 10001. History is kept in SPUtils
 * under searchRecord as one comma-separated string, newest first; open seeds that string before
 * launch so the screen reads it on start. Tests type into the field, trigger the keyboard search
 * action or tap history chips, then check both the stored string and the screen that follows. The
 * result test finds each shop tab's fragment by the tag the pager gives it.
 */
package com.velnofen.zzqf.mvvm.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.commodity_detail.view.CommodityDetailActivity;
import com.velnofen.zzqf.mvvm.search.model.SearchHistoryModel;
import com.velnofen.zzqf.mvvm.search.view.SearchActivity;
import com.velnofen.zzqf.mvvm.search_result.view.SearchResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * Search: live JD suggestions, the history (newest first, reused, deleted one by one or all), the
 * empty-input refusal; the results in JD, Taobao and PDD tabs with paging.
 */
public class SearchActivityTest extends CommerceTestCase {

    /**
     * A null history leaves searchRecord as it is. emptyInputIsNotSearched relies on it then being
     * an empty string.
     */
    private static SearchActivity open(String history) {
        signIn("10001");
        if (history != null) {
            SPUtils.getInstance().put("searchRecord", history);
        }
        return launch(SearchActivity.class);
    }

    @Test
    public void typingSuggestsJdGoodsAndATapOpensOne() {
        SearchActivity search = open(null);
        RecyclerView suggestions = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.searchEt)).setText("坚果");
        // Suggestions load as the text changes, with no search action, so the test only waits for
        // the list to fill.
        waitUntil(() -> data(suggestions).size() == 1);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals("三只松鼠坚果礼盒 每日坚果混合装 750g", text(row(suggestions, 0), R.id.nameTv));

        tapRow(suggestions, 0);
        Intent detail = nextIntent();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The key extra carries the goods id that the detail screen is opened with.
        assertEquals("100012043900", detail.getStringExtra("key"));
    }

    @Test
    public void aSearchGoesFirstInTheHistoryAndAReusedOneMovesToTheFront() {
        SearchActivity search = open("手机,零食");
        EditText input = search.findViewById(R.id.searchEt);
        input.setText("纸,巾");
        // The query 纸,巾 is stored as 纸巾, with the comma stripped so it cannot split the
        // comma-separated history. The result screen still gets the text as typed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("纸巾,手机,零食", SPUtils.getInstance().getString("searchRecord"));
        SearchResultActivity result = follow();
        assertEquals("纸,巾", text(result, R.id.nameTv));
        // The search screen finishes when it hands off to results, so the second launch creates a
        // fresh screen that rereads the history.
        assertTrue(search.isFinishing());

        SearchActivity again = launch(SearchActivity.class);
        RecyclerView history = again.findViewById(R.id.historyRv);
        List<SearchHistoryModel> chips = data(history);
        assertEquals(3, chips.size());
        assertEquals("零食", text(row(history, 2), R.id.nameTv));
        // Reusing the oldest entry moves it to the front rather than adding a duplicate, turning
        // 纸巾,手机,零食 into 零食,纸巾,手机.
        tapRow(history, 2);
        assertEquals("零食,纸巾,手机", SPUtils.getInstance().getString("searchRecord"));
        assertEquals("零食", ((SearchResultActivity) follow()).getIntent().getStringExtra("keyword"));
    }

    @Test
    public void historyIsDeletedOneByOneOrAllAfterConfirming() {
        SearchActivity search = open("a,b,c");
        RecyclerView history = search.findViewById(R.id.historyRv);
        // The trash icon enters delete mode, which shows the bulk-delete bar and a delete icon on
        // each chip.
        click(search, R.id.deleteIv);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layoutDeleteOperate).getVisibility());
        assertEquals(View.VISIBLE, row(history, 1).findViewById(R.id.deleteIv).getVisibility());

        click(row(history, 1), R.id.deleteIv);
        // Deleting chip 1 of a,b,c removes b from both the stored string and the adapter.
        assertEquals("a,c", SPUtils.getInstance().getString("searchRecord"));
        assertEquals(2, data(history).size());

        click(search, R.id.deleteAllTv);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Clear-all runs only after the dialog's positive button. The looper is idled so that
        // callback has run before the checks.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, data(history).size());
        // An emptied history is stored as an empty string rather than removed.
        assertEquals("", SPUtils.getInstance().getString("searchRecord"));

        click(search, R.id.finishTv);
        // finishTv leaves delete mode and hides the bulk-delete bar again.
        assertEquals(View.GONE, search.findViewById(R.id.layoutDeleteOperate).getVisibility());
    }

    @Test
    public void emptyInputIsNotSearched() {
        SearchActivity search = open(null);
        click(search, R.id.searchBtn);
        assertEquals("请输入搜索内容", appToast());
        // A blank query shows a toast, opens no screen and records nothing in the history.
        assertNull(nextScreen());
        assertEquals("", SPUtils.getInstance().getString("searchRecord"));
    }

    @Test
    public void resultsComeInShopTabsPageByPage() {
        signIn("10001");
        SearchResultActivity result = launch(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("keyword", "自营"));
        TabLayout tabs = result.findViewById(R.id.layoutTab);
        assertEquals("京东", tabs.getTabAt(0).getText().toString());
        assertEquals("拼多多", tabs.getTabAt(2).getText().toString());
        // 13 JD goods come from self-run shops: a page of 10, then the last 3.
        RecyclerView jd = page(result, 0).findViewById(R.id.recyclerView);
        waitUntil(() -> data(jd).size() == 10);
        pullToLoadMore((SmartRefreshLayout) page(result, 0).findViewById(R.id.refreshLayout));
        // Loading more adds only the last three, so the list stops at 13 rather than 20.
        waitUntil(() -> data(jd).size() == 13);

        tabs.getTabAt(1).select();
        // The second tab's fragment appears only after the tab is selected, so its view is waited
        // for before it is read.
        waitUntil(() -> page(result, 1) != null);
        RecyclerView tb = page(result, 1).findViewById(R.id.recyclerView);
        // The data is read only once the list holds the quick adapter, so an empty result comes
        // from that adapter.
        waitUntil(() -> tb.getAdapter() instanceof BaseQuickAdapter);
        assertTrue("no Taobao goods from self-run shops", data(tb).isEmpty());

        result.findViewById(R.id.deleteIv).performClick();
        // The clear icon on the results bar leads back to the search screen.
        assertEquals(SearchActivity.class.getName(), nextScreen());
    }

    /**
     * Finds a tab's fragment by the tag f plus its position and returns its view. It returns null
     * while that page has no fragment yet.
     */
    private static View page(SearchResultActivity result, int position) {
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            if (("f" + position).equals(fragment.getTag())) {
                return fragment.getView();
            }
        }
        return null;
    }
}
