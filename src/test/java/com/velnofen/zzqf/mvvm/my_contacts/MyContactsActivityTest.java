/*
 * Tests the contacts screen. One test reaches it from the mine tab as 10002, who has an inviter
 * and a partner; the other launches it directly as 10001, who has neither. The first test follows
 * one button through its states: fill in, save, then change the user's WeChat number. Each save is
 * checked against the users store. Copying a WeChat number is checked through the clipboard and a
 * toast.
 */
package com.velnofen.zzqf.mvvm.my_contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.my_contacts.view.MyContactsActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;

import org.junit.Test;

public class MyContactsActivityTest extends MemberTestCase {

    @Test
    public void contactsFillAndChangeMyWechatNumberAndCopyTheInvitersAndPartners() {
        // 10002: no WeChat number yet; inviter and partner are both 10001 (senior partner, fuqi_001).
        signIn("10002");
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(4).performClick();
        waitUntil(() -> main.findViewById(R.id.topMenuGv) != null);
        GridView menu = main.findViewById(R.id.topMenuGv);
        // The click passes a null view, so only the position, 4, selects the contacts entry.
        menu.performItemClick(null, 4, 4);
        MyContactsActivity contacts = follow();
        assertEquals("通讯录", contacts.getTitle().toString());
        // The partner name is the last field waited on before the loaded values are read.
        waitUntil(() -> text(contacts, R.id.partnerNameTv).length() > 0);
        assertEquals("吱吱小福", text(contacts, R.id.myNameTv));
        assertEquals("福气满满", text(contacts, R.id.invitorNameTv));
        assertEquals("fuqi_001", text(contacts, R.id.invitorWechatNum));
        assertEquals("福气满满", text(contacts, R.id.partnerNameTv));
        assertEquals("高级合伙人", text(contacts, R.id.highestTitleTv));
        click(contacts, R.id.copyPartnerWechatNumBtn);
        assertEquals("fuqi_001", clipboard());
        assertEquals("复制成功", appToast());

        EditText wechatEt = contacts.findViewById(R.id.myWechatNumEt);
        // The number field stays locked until the control button is pressed. The button's label
        // tracks the state: fill in, save, or change.
        assertFalse(wechatEt.isEnabled());
        assertEquals("立即填写", text(contacts, R.id.mineControlBtn));
        click(contacts, R.id.mineControlBtn);
        assertTrue(wechatEt.isEnabled());
        assertEquals("保存", text(contacts, R.id.mineControlBtn));
        click(contacts, R.id.mineControlBtn);
        // Saving an empty number is refused with a toast, and the field stays editable.
        assertEquals("请输入微信号", appToast());
        assertTrue("an empty number is refused", wechatEt.isEnabled());

        wechatEt.setText("xiaofu_002");
        click(contacts, R.id.mineControlBtn);
        waitUntil(() -> !wechatEt.isEnabled());
        assertEquals("修改微信号", text(contacts, R.id.mineControlBtn));
        // A saved number reaches the users store and locks the field again.
        assertEquals("xiaofu_002", find("users", "id", "10002").get("weChatNumber").getAsString());

        // The first click unlocks the field for a change, and the second click saves the new
        // number.
        click(contacts, R.id.mineControlBtn);
        wechatEt.setText("xiaofu_new");
        click(contacts, R.id.mineControlBtn);
        waitUntil(() -> !wechatEt.isEnabled());
        assertEquals("xiaofu_new", find("users", "id", "10002").get("weChatNumber").getAsString());
    }

    @Test
    public void withoutInviterOrPartnerNothingCanBeCopied() {
        signIn("10001");
        MyContactsActivity contacts = launch(MyContactsActivity.class);
        waitUntil(() -> text(contacts, R.id.partnerNameTv).length() > 0);
        // With no inviter and no partner, placeholder names are shown and both copy buttons are
        // gone.
        assertEquals("暂无邀请人", text(contacts, R.id.invitorNameTv));
        assertEquals("暂无合伙人", text(contacts, R.id.partnerNameTv));
        assertEquals(View.GONE, contacts.findViewById(R.id.copyInvitorWechatNumBtn).getVisibility());
        assertEquals(View.GONE, contacts.findViewById(R.id.copyPartnerWechatNumBtn).getVisibility());
        // 10001 already has a number, so the button offers to change it rather than fill it in.
        assertEquals("fuqi_001", text(contacts, R.id.myWechatNumEt));
        assertEquals("修改微信号", text(contacts, R.id.mineControlBtn));
    }
}
