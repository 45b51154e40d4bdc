/*
 * Tests the fans list opened from the member tab as 10004. It loads 20 rows a page, a load-more
 * appends the rest, and a refresh replaces the list with the first page.
 */
package com.velnofen.zzqf.mvvm.my_member;

import static org.junit.Assert.assertEquals;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.my_member.view.MyMemberActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;

import org.junit.Test;

public class MyMemberActivityTest extends MemberTestCase {

    @Test
    public void fansArePagedAndARefreshStartsAgainFromPageOne() {
        // 10004 has 22 direct members (seed/member.json), newest first, 20 a page.
        MainActivity main = openMemberTab("10004");
        MyMemberActivity fans = open(main, R.id.layoutMyMember);
        assertEquals("我的粉丝", fans.getTitle().toString());
        waitUntil(() -> rows(fans) == 20);
        assertEquals("天天向上", text(row(fans, 0), R.id.nameTv));
        assertEquals("一级会员", text(row(fans, 0), R.id.vipTypeTv));
        assertEquals("2024-04-22 10:21:00", text(row(fans, 0), R.id.regDateTv));

        pullToLoadMore(fans.findViewById(R.id.refreshLayout));
        // The second page appends the last 2 of 22, and the oldest, a registered member, comes
        // last.
        waitUntil(() -> rows(fans) == 22);
        assertEquals("春风得意", text(row(fans, 21), R.id.nameTv));
        assertEquals("注册会员", text(row(fans, 21), R.id.vipTypeTv));
        // The pause lets the load-more settle before the refresh pull.
        pause(600);

        pullToRefresh(fans.findViewById(R.id.refreshLayout));
        // A refresh starts again at page one, so the count drops from 22 back to 20 rather than
        // growing.
        waitUntil(() -> rows(fans) == 20);
        assertEquals("天天向上", text(row(fans, 0), R.id.nameTv));
    }
}
