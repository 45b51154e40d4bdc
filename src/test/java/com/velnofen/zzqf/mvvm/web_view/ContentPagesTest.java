package com.velnofen.zzqf.mvvm.web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.mvvm.about.view.AboutActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_mine.MineTestCase;
import com.velnofen.zzqf.mvvm.rich_text.view.RichTextActivity;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;

import org.junit.Test;

public class ContentPagesTest extends MineTestCase {

    @Test
    public void helpAndAboutShowTheirArticles() {
        MainActivity main = openMineTab("10002");
        tapMenu(main, R.id.topMenuGv, 2);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        RichTextActivity help = follow();
        assertEquals("帮助&客服", help.getTitle().toString());
        WebView helpPage = help.findViewById(R.id.webView);
        waitUntil(() -> html(helpPage) != null);
        assertEquals("帮助与客服", text(help, R.id.titleTv));
        assertEquals(find("news", "id", "n002").get("publishTime").getAsString(), text(help, R.id.dateTv));
        assertEquals(find("news", "id", "n002").get("content").getAsString(), html(helpPage));

        tapMenu(main, R.id.bottomMenuGv, 4);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        AboutActivity about = follow();
        assertEquals("关于吱吱启福", about.getTitle().toString());
        assertEquals("吱吱启福v1.2.2", text(about, R.id.nameTv));
        WebView aboutPage = about.findViewById(R.id.webView);
        waitUntil(() -> html(aboutPage) != null);
        assertEquals(find("news", "id", "n001").get("content").getAsString(), html(aboutPage));
    }

    @Test
    public void webPageLoadsFromTheStandInAndHandsPinduoduoLinksToTheSystem() {
        MainActivity main = openMineTab("10002");
        tapMenu(main, R.id.bottomMenuGv, 0);
        WebViewActivity screen = follow();
        assertEquals("用户协议", screen.getTitle().toString());
        WebView webView = screen.findViewById(R.id.webView);
        assertEquals(EnumType.AGREEMENT_USER, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        String other = EnumType.PRIVACY_POLICY;
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, other));
        assertEquals(other, shadowOf(webView).getLastLoadedUrl());
        assertFalse(screen.isFinishing());

        String pdd = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=123";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, pdd));
        Intent handedOver = nextIntent();
        assertEquals(Intent.ACTION_VIEW, handedOver.getAction());
        assertEquals(pdd, handedOver.getDataString());
        assertTrue(screen.isFinishing());
    }
}
