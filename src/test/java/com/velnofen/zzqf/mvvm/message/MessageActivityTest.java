/*
 * Tests the message centre, opened from the mine tab or launched directly. Its list is checked
 * page by page, newest first, along with its three type buttons and the detail screen a row opens.
 * allOfType checks a loaded list against a message type, and assertSelected checks the three
 * buttons' colours so that exactly one looks selected.
 */
package com.velnofen.zzqf.mvvm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.message.domain.model.MessageModel;
import com.velnofen.zzqf.mvvm.message.view.MessageActivity;
import com.velnofen.zzqf.mvvm.message_detail.view.MessageDetailActivity;
import com.velnofen.zzqf.mvvm.nav_mine.MineTestCase;
import com.velnofen.zzqf.operator.OperatorHelper;

import org.junit.Test;

import java.util.List;

public class MessageActivityTest extends MineTestCase {

    @Test
    public void messageCentreListsNewestFirstPageByPageAndOpensAMessage() {
        MainActivity main = openMineTab("10001");
        tapMenu(main, R.id.topMenuGv, 1);
        MessageActivity screen = follow();
        assertEquals("消息中心", screen.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // 6 system announcements and 7 business notices of 10001, 10 to a page
        waitUntil(() -> data(list).size() == 10);
        // The newest message comes first. The 2024-05-22 system announcement sits at row 2, below
        // two newer business notices.
        assertEquals("赐福被点赞", text(row(list, 0), R.id.titleTv));
        assertEquals("2024-05-27 16:30:00", text(row(list, 0), R.id.dateTv));
        assertEquals("赐福功能上线", text(row(list, 2), R.id.titleTv));

        pullToLoadMore(screen.findViewById(R.id.refreshLayout));
        // The second page adds the remaining 3, making 13 in total (6 plus 7). The oldest row is
        // last.
        waitUntil(() -> data(list).size() == 13);
        assertEquals("平台升级公告", text(row(list, 12), R.id.titleTv));

        row(list, 2).performClick();
        MessageDetailActivity detail = follow();
        assertEquals("消息", detail.getTitle().toString());
        assertEquals("赐福功能上线", text(detail, R.id.titleTv));
        assertEquals("系统消息", text(detail, R.id.typeTv));
        assertEquals("2024-05-22 09:00:00", text(detail, R.id.dateTv));
        assertEquals("全新赐福功能上线，快去为好友送上祝福吧！", text(detail, R.id.contentTv));
    }

    @Test
    public void typeTabsShowOnlyTheUsersBusinessNoticesOrTheSystemAnnouncements() {
        signIn("10002");
        MessageActivity screen = launch(MessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // 10002 sees 8 messages under the all-types button: the 6 system announcements shared by
        // every user plus its own 2 business notices, as the counts below confirm.
        waitUntil(() -> data(list).size() == 8);

        click(screen, R.id.bizTypeBtn);
        waitUntil(() -> data(list).size() == 2);
        assertTrue(allOfType(list, 2));
        assertSelected(screen, R.id.bizTypeBtn);
        // Clicking the already-selected button keeps it selected rather than toggling it off.
        click(screen, R.id.bizTypeBtn);
        assertSelected(screen, R.id.bizTypeBtn);
        row(list, 0).performClick();
        MessageDetailActivity detail = follow();
        assertEquals("业务消息", text(detail, R.id.typeTv));

        click(screen, R.id.systemTypeBtn);
        waitUntil(() -> data(list).size() == 6);
        assertTrue(allOfType(list, 1));
        assertSelected(screen, R.id.systemTypeBtn);

        // 10003 has no business notices: the list shows its empty view
        OperatorHelper.getInstance().clearOperator();
        signIn("10003");
        MessageActivity other = launch(MessageActivity.class);
        RecyclerView otherList = other.findViewById(R.id.recyclerView);
        waitUntil(() -> data(otherList).size() == 6);
        click(other, R.id.bizTypeBtn);
        // The empty view is waited for as well as an empty list, because it is added as a row of
        // its own and row 0 is read next.
        waitUntil(() -> data(otherList).isEmpty() && ((BaseQuickAdapter<?, ?>) otherList.getAdapter()).hasEmptyView());
        assertEquals("暂无数据", text(row(otherList, 0), R.id.emptyTv));
    }

    /**
     * allMatch is true for an empty list, so callers first wait for a non-zero count before
     * calling this.
     */
    private static boolean allOfType(RecyclerView list, int type) {
        List<MessageModel> messages = data(list);
        return messages.stream().allMatch(m -> m.getType() == type);
    }

    /**
     * Each of the three buttons is checked. The selected one must have a #FF5300 fill and white
     * text, and the other two a #F5F5F5 fill and #333333 text. Reading the fill assumes a QMUI
     * round-button background, and the cast fails otherwise.
     */
    private static void assertSelected(MessageActivity screen, int selectedId) {
        for (int id : new int[]{R.id.allTypeBtn, R.id.bizTypeBtn, R.id.systemTypeBtn}) {
            Button button = screen.findViewById(id);
            boolean selected = id == selectedId;
            assertEquals(Color.parseColor(selected ? "#FF5300" : "#F5F5F5"),
                    ((QMUIRoundButtonDrawable) button.getBackground()).getColor().getDefaultColor());
            assertEquals(selected ? Color.WHITE : Color.parseColor("#333333"), button.getCurrentTextColor());
        }
    }
}
