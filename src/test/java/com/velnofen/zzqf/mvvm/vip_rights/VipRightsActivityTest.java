/*
 * Robolectric tests of the rights center, which is opened from the member tab or launched
 * directly, and of the partner application form. Each rights page is a pager fragment that shows
 * an activity-value description, HTML rules in a web view and an upgrade button that is hidden
 * once the signed-in user has the level. The form checks name, phone and email in that order,
 * toasting the first failure, and only a valid form sends an application and finishes into the
 * success screen. Results are read back from the memberUpgrades store.
 */
package com.velnofen.zzqf.mvvm.vip_rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;
import com.velnofen.zzqf.mvvm.partner_data_form.view.PartnerDataFormActivity;
import com.velnofen.zzqf.mvvm.vip_rights.fragments.partner.view.PartnerFragment;
import com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.view.SeniorPartnerFragment;
import com.velnofen.zzqf.mvvm.vip_rights.view.VipRightsActivity;
import com.velnofen.zzqf.mvvm.vip_upgrade_success.view.VipUpgradeSuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VipRightsActivityTest extends MemberTestCase {

    @Test
    public void rightsPagesShowTheRulesAndThePartnerFormSendsTheApplication() {
        // 10003: level 1 member, activity 1.5; senior needs 1000 + 1000, partner 300 + 200.
        MainActivity main = openMemberTab("10003");
        VipRightsActivity rights = open(main, R.id.upgradeBtn);
        assertEquals("权益中心", rights.getTitle().toString());
        TabLayout tabLayout = rights.findViewById(R.id.tabLayout);
        assertEquals("高级合伙人", tabLayout.getTabAt(0).getText().toString());
        assertEquals("合伙人", tabLayout.getTabAt(1).getText().toString());
        View senior = page(rights, SeniorPartnerFragment.class);
        // The description and the web view's HTML are both read next, so the wait holds until both
        // are filled, not just one.
        waitUntil(() -> text(senior, R.id.descTv).length() > 0 && html(senior.findViewById(R.id.contentWebView)) != null);
        assertEquals("暂未开通·活跃值未达到2000", text(senior, R.id.descTv));
        assertTrue(html(senior.findViewById(R.id.contentWebView)).contains("高级合伙人可获得团队全部会员购物返利分成"));
        assertEquals(View.VISIBLE, senior.findViewById(R.id.upgradeBtn).getVisibility());

        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The partner page may not exist until its tab is tapped, so page() waits for the pager to
        // create its view.
        View partner = page(rights, PartnerFragment.class);
        waitUntil(() -> text(partner, R.id.descTv).length() > 0);
        assertEquals("暂未开通·活跃值未达到500", text(partner, R.id.descTv));
        click(partner, R.id.upgradeBtn);
        // follow() returns the screen that the upgrade button asked to start, here the form for
        // this level.
        PartnerDataFormActivity form = follow();
        assertEquals("资料填写", form.getTitle().toString());
        ((EditText) form.findViewById(R.id.nameEt)).setText("王好运");
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13800000003");
        ((EditText) form.findViewById(R.id.emailEt)).setText("haoyun@example.com");
        click(form, R.id.submitBtn);
        // The success screen is only asked for after sending, so the test waits for the form to
        // finish before following.
        waitUntil(form::isFinishing);
        VipUpgradeSuccessActivity done = follow();
        // The stored application carries memberType 4 on this path, along with the typed name,
        // phone and email.
        assertNotNull(find("memberUpgrades", "memberKey", "10003", "memberType", "4", "name", "王好运",
                "phone", "13800000003", "email", "haoyun@example.com"));
        findText(done.getWindow().getDecorView(), "完成").performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void aSeniorPartnerSeesBothLevelsOpenedAndNoUpgrade() {
        // 10001: senior partner, activity 3600 >= 2000 and >= 500.
        signIn("10001");
        // Launched straight away, without the member tab, because only the rights pages are
        // checked here.
        VipRightsActivity rights = launch(VipRightsActivity.class);
        View senior = page(rights, SeniorPartnerFragment.class);
        waitUntil(() -> text(senior, R.id.descTv).length() > 0);
        assertEquals("已开通高级合伙人·活跃值已达到2000", text(senior, R.id.descTv));
        assertEquals(View.GONE, senior.findViewById(R.id.upgradeBtn).getVisibility());
        TabLayout tabLayout = rights.findViewById(R.id.tabLayout);
        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1).performClick();
        View partner = page(rights, PartnerFragment.class);
        waitUntil(() -> text(partner, R.id.descTv).length() > 0);
        assertEquals("已开通高级合伙人·活跃值已达到500", text(partner, R.id.descTv));
        assertEquals(View.GONE, partner.findViewById(R.id.upgradeBtn).getVisibility());
    }

    @Test
    public void partnerFormChecksNamePhoneAndEmailBeforeSending() {
        signIn("10003");
        // The form is opened directly with memberType 5, so no rights page is involved.
        PartnerDataFormActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), PartnerDataFormActivity.class)
                .putExtra("memberType", 5));
        click(form, R.id.submitBtn);
        assertEquals("请填写姓名", toastText());
        ((EditText) form.findViewById(R.id.nameEt)).setText("王好运");
        ((EditText) form.findViewById(R.id.phoneEt)).setText("1380000");
        click(form, R.id.submitBtn);
        assertEquals("手机号有误", toastText());
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13800000003");
        ((EditText) form.findViewById(R.id.emailEt)).setText("haoyun@");
        click(form, R.id.submitBtn);
        assertEquals("邮箱格式不正确", toastText());
        // After three refused submits, no screen was asked for and no application was stored.
        assertNull(nextScreen());
        assertEquals(0, store("memberUpgrades").size());
    }

    /** The view of the rights page of this class, once the pager has made it. */
    private static View page(VipRightsActivity rights, Class<? extends Fragment> cls) {
        // The one-element array lets the lambda hand the found view back, because a lambda cannot
        // assign a local variable.
        View[] found = new View[1];
        waitUntil(() -> {
            for (Fragment fragment : rights.getSupportFragmentManager().getFragments()) {
                // A fragment without a view is not laid out yet; if several match, the last one in
                // the manager's list wins.
                if (cls.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
