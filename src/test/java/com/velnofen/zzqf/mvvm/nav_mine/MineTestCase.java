package com.velnofen.zzqf.mvvm.nav_mine;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;

import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;

/**
 * Helpers of the mine area's tests: the mine tab reached from the main screen, menus.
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

}
