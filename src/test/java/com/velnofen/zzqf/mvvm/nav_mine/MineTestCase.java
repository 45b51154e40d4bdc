package com.velnofen.zzqf.mvvm.nav_mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Helpers of the mine area's tests: the mine tab reached from the main screen, menus, lists,
 * texts, the screen asked for, web views.
 */
public abstract class MineTestCase extends AppTestCase {

    /** Signs the user in, opens the main screen and taps the mine tab. */
    protected static MainActivity openMineTab(String userId) {
        signIn(userId);
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(4).performClick();
        waitUntil(() -> main.findViewById(R.id.bottomMenuGv) != null);
        return main;
    }

    /** Taps the menu item at this position of the grid. */
    protected static void tapMenu(Activity activity, int gridId, int position) {
        GridView grid = activity.findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** The screen the app asked for last; the request is taken. */
    protected static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no activity", intent);
        return intent;
    }

    /** The items a list holds. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> items(RecyclerView list) {
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The view of the row at this adapter position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View view = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, view);
        return view;
    }

    /** The HTML a web view was given last (loadDataWithBaseURL), or null. */
    protected static String html(WebView webView) {
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? null : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** A news item of the stand-in's store. */
    protected static com.google.gson.JsonObject news(String id) {
        for (com.google.gson.JsonElement item : postJson("/__store", "{\"name\":\"news\"}").getAsJsonArray("retObj")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no news " + id);
    }
}
