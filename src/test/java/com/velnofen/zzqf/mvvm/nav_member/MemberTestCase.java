package com.velnofen.zzqf.mvvm.nav_member;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.tool.member.helper.MemberHelper;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * Helpers of the member area's tests: the member tab reached from the main screen, screens opened
 * from it, their lists laid out in full.
 */
public abstract class MemberTestCase extends AppTestCase {

    @Before
    public void clearMemberStatistics() throws Exception {
        // The statistics of the previous test's user stay cached in the helper otherwise.
        Field field = MemberHelper.class.getDeclaredField("myMemberStatisticsResDTO");
        field.setAccessible(true);
        field.set(MemberHelper.getInstance(), null);
    }

    /** Signs the user in, opens the main screen and taps the member tab. */
    protected static MainActivity openMemberTab(String userId) {
        signIn(userId);
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(3).performClick();
        waitUntil(() -> main.findViewById(R.id.inviteCodeTv) != null && text(main, R.id.inviteCodeTv).length() > 4);
        return main;
    }

    /** Clicks the view and opens the screen the app asked for. */
    protected static <T extends Activity> T open(Activity from, int id) {
        click(from, id);
        return follow();
    }

    protected static int rows(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        return recyclerView.getAdapter() == null ? -1 : recyclerView.getAdapter().getItemCount();
    }

    /** The laid-out view of a row of the screen's list, scrolled to. */
    protected static View row(Activity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.recyclerView), position);
    }

    protected static void assertScreen(Class<?> expected) {
        assertEquals(expected.getName(), nextScreen());
    }

}
