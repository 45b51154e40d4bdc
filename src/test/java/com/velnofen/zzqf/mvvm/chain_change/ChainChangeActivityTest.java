/*
 * Tests of the link conversion screen. Each test signs in as 10002, pastes text into the content
 * box and presses convert through the shared convert helper. A successful conversion is detected
 * by the popup's shopping button appearing. The test then reads the rewritten text, acts on the
 * popup, and checks a side effect: the clipboard, the started shop intent, or the commodityShares
 * records read through store().
 */
package com.velnofen.zzqf.mvvm.chain_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.ClipboardUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.chain_change.view.ChainChangeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Link conversion: the text after "淘口令：" or else the first URL is converted and put back;
 * the result is offered for copy or shopping; other text is refused.
 */
public class ChainChangeActivityTest extends CommerceTestCase {

    /**
     * The helper signs in, launches, fills the box and clicks convert, then returns without
     * waiting. Callers must wait for the popup or read the toast themselves.
     */
    private static ChainChangeActivity convert(String pasted) {
        signIn("10002");
        ChainChangeActivity activity = launch(ChainChangeActivity.class);
        ((EditText) activity.findViewById(R.id.contentEt)).setText(pasted);
        click(activity, R.id.changeBtn);
        return activity;
    }

    @Test
    public void aShopUrlIsReplacedByTheUsersLinkAndCopied() {
        ChainChangeActivity activity = convert("好物推荐 https://item.jd.com/100012043900.html 快来买");
        waitUntil(() -> showing(R.id.goShoppingTv));
        String converted = text(activity, R.id.contentEt);
        // Only the URL is swapped. The text around it must stay, and the new link must be a
        // u.jd.com link with no spaces.
        assertTrue(converted, converted.matches("好物推荐 https://u\\.jd\\.com/\\S+ 快来买"));
        assertEquals(converted, text(popup(), R.id.contentTv));

        click(popup(), R.id.copyBtn);
        assertEquals(converted, ClipboardUtils.getText().toString());
        // One share record is expected after this conversion and copy. The refusal test expects
        // zero.
        assertEquals(1, store("commodityShares").size());
    }

    @Test
    public void aTaoPasswordIsReplacedByANewOneAndOpensTaobao() {
        // The Taobao package is installed before converting, and the started intent is later
        // checked to target that package.
        install("com.taobao.taobao");
        ChainChangeActivity activity = convert("【连衣裙】淘口令：￥Zq8fT3kLm2A￥ 打开手机淘宝");
        waitUntil(() -> showing(R.id.goShoppingTv));
        String converted = text(activity, R.id.contentEt);
        assertTrue(converted, converted.matches("【连衣裙】淘口令：￥\\w+￥"));
        // The whole-string pattern shows that the old password is replaced and that the trailing
        // 打开手机淘宝 text is dropped.
        assertFalse(converted.contains("Zq8fT3kLm2A"));

        click(popup(), R.id.goShoppingTv);
        // The app is started some time after the click, so the test peeks until an intent is
        // queued and then takes it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent taobao = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.taobao.taobao", taobao.getPackage());
        assertTrue(taobao.getDataString().startsWith("https://s.click.taobao.com/"));
    }

    @Test
    public void aPddLinkOpensInPddAsTheAppsPath() {
        install("com.xunmeng.pinduoduo");
        ChainChangeActivity activity = convert("https://mobile.yangkeduo.com/goods.html?goods_sign=E9H21c-Zf3qjv4NhT5eWa");
        waitUntil(() -> showing(R.id.goShoppingTv));
        click(popup(), R.id.goShoppingTv);
        // The pid joins the signed-in user id 10002 with _zzqf. The goods_sign is carried over
        // unchanged from the pasted link.
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_sign=E9H21c-Zf3qjv4NhT5eWa&pid=10002_zzqf",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void textWithNeitherIsRefused() {
        // Text with neither a 淘口令： marker nor a URL is rejected with 内容有误.
        ChainChangeActivity activity = convert("这是一段没有链接的文字");
        assertEquals("内容有误", appToast());
        ((EditText) activity.findViewById(R.id.contentEt)).setText("   ");
        click(activity, R.id.changeBtn);
        assertEquals("请输入转链内容", appToast());
        // Neither refusal stores a share.
        assertEquals(0, store("commodityShares").size());
    }
}
