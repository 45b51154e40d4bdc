/*
 * Tests of the goods detail screen, opened by the open helper with a source string and a goods key
 * after signing in as 10002. The helper waits until both the name and the push status have text.
 * Tests then check the figures shown for each shop and drive buy, copy, share, poster and image
 * actions. Started intents are read from the application's shadow in some tests and from the
 * activity's shadow in others, matching where each is queued. The nested Album provider is
 * registered under the media store authority, so saved images land in cache files the test can
 * count.
 */
package com.velnofen.zzqf.mvvm.commodity_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.JsonArray;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.commodity_detail.view.CommodityDetailActivity;
import com.velnofen.zzqf.mvvm.generate_poster.model.GeneralPosterCommodityModel;
import com.velnofen.zzqf.mvvm.generate_poster.view.GeneratePosterActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail by shop: what it shows, buying (link made, pushed status, the shop's app), copy
 * text, share, the poster, an image full screen and saved.
 */
public class CommodityDetailActivityTest extends CommerceTestCase {

    /**
     * The JD goods key used to open the screen, to check the shown goods code, and to match the
     * stored share record.
     */
    private static final String JD_KEY = "100012043900";

    /**
     * Source is passed as a string ("1" JD, "2" Taobao, "3" PDD). The key is the shop's goods id
     * or goods sign.
     */
    private static CommodityDetailActivity open(String source, String key) {
        signIn("10002");
        CommodityDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra("source", source).putExtra("key", key));
        // Waiting on both fields means every caller sees the goods and its push state already
        // shown.
        waitUntil(() -> text(detail, R.id.nameTv).length() > 0 && text(detail, R.id.shareStatusTv).length() > 0);
        return detail;
    }

    @Test
    public void jdGoodsShowAndBuyingMakesTheLinkOpensJdAndMarksItPushed() {
        CommodityDetailActivity detail = open("1", JD_KEY);
        assertEquals("三只松鼠坚果礼盒 每日坚果混合装 750g", text(detail, R.id.nameTv));
        assertEquals("69.90", text(detail, R.id.priceTv));
        // The original price is labelled with the shop name, here 京东价, and the coupon line shows
        // the coupon amount.
        assertEquals("京东价¥89.90", text(detail, R.id.originPriceTv));
        assertEquals("好评12.5万", text(detail, R.id.commentTv));
        assertEquals("优惠券 ¥20.00", text(detail, R.id.couponTv));
        assertEquals(JD_KEY, text(detail, R.id.commodityCodeTv));
        assertEquals("未推送", text(detail, R.id.shareStatusTv));

        // With the JD app installed, buying must flip the status to 已推送, open JD with a u.jd.com
        // link, and store a share record for this key.
        install("com.jingdong.app.mall");
        click(detail, R.id.buyBtn);
        waitUntil(() -> "已推送".equals(text(detail, R.id.shareStatusTv)));
        // This intent is queued on the application's shadow. The PDD buy below is read from the
        // activity's shadow instead.
        Intent jd = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.jingdong.app.mall", jd.getPackage());
        assertTrue(jd.getDataString().startsWith("https://u.jd.com/"));
        JsonArray shares = store("commodityShares");
        assertEquals(JD_KEY, shares.get(0).getAsJsonObject().get("key").getAsString());
    }

    @Test
    public void taobaoAndPddGoodsShowTheirOwnFiguresAndPddOpensInItsApp() {
        CommodityDetailActivity tb = open("2", "620011223300");
        assertEquals("法式复古碎花连衣裙女夏季新款收腰显瘦", text(tb, R.id.nameTv));
        // For Taobao the comment line shows 30-day sales instead of reviews. PDD shows 销量, and a
        // PDD goods with no coupon reads 暂无优惠券.
        assertEquals("30天销量1.68万", text(tb, R.id.commentTv));
        assertEquals("淘宝价¥159.00", text(tb, R.id.originPriceTv));
        assertEquals("129.00", text(tb, R.id.priceTv));

        CommodityDetailActivity pdd = open("3", "E9H24c-Zf3qjv4NhT5eWd");
        assertEquals("洗衣液 4斤装 薰衣草香", text(pdd, R.id.nameTv));
        assertEquals("销量8.6万", text(pdd, R.id.commentTv));
        assertEquals("拼多多价¥25.9", text(pdd, R.id.originPriceTv));
        assertEquals("暂无优惠券", text(pdd, R.id.couponTv));

        install("com.xunmeng.pinduoduo");
        click(pdd, R.id.buyBtn);
        waitUntil(() -> shadowOf(pdd).peekNextStartedActivity() != null);
        // The PDD link keeps the goods sign from the key and adds the pid built from user 10002.
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_sign=E9H24c-Zf3qjv4NhT5eWd&pid=10002_zzqf",
                shadowOf(pdd).getNextStartedActivity().getDataString());
    }

    @Test
    public void copyTextShareAndPoster() {
        CommodityDetailActivity detail = open("1", JD_KEY);
        assertTrue(text(detail, R.id.commodityCopyWritingTv).contains("三只松鼠"));

        click(detail, R.id.copyBtn);
        // The copy popup counts as ready only once its text contains the promotion link.
        waitUntil(() -> showing(R.id.closeTv) && text(popup(), R.id.contentTv).contains("https://u.jd.com/"));
        click(popup(), R.id.copyBtn);
        // The copied text labels the link with 下单链接：.
        assertTrue(ClipboardUtils.getText().toString().contains("下单链接：https://u.jd.com/"));

        click(detail, R.id.layoutShare);
        waitUntil(() -> showing(R.id.copyWritingTv));
        assertTrue(text(popup(), R.id.copyWritingTv).contains("三只松鼠"));

        click(detail, R.id.posterBtn);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent poster = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GeneratePosterActivity.class.getName(), poster.getComponent().getClassName());
        // The poster screen receives the goods as a serializable model that carries the current
        // price and key.
        GeneralPosterCommodityModel model = (GeneralPosterCommodityModel) poster.getSerializableExtra("model");
        assertEquals("69.90", model.getPrice());
        assertEquals(JD_KEY, model.getKey());
    }

    @Test
    public void anImageOpensFullScreenAndALongPressSavesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering Album under the media store authority means a saved image is inserted there
        // and written to a cache file the test can check.
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        CommodityDetailActivity detail = open("1", JD_KEY);
        Banner<?, ?> banner = detail.findViewById(R.id.banner);
        waitUntil(() -> banner.getRealCount() == 3);
        // The banner's ViewPager2 keeps its pages in a RecyclerView as child 0. Clicking page 1
        // opens the image browser, which follow() returns.
        row((RecyclerView) banner.getViewPager2().getChildAt(0), 1).performClick();
        Activity browser = follow();

        ViewPager2 pager = findPager(browser.getWindow().getDecorView());
        // A long press on the browser's first page shows the save popup.
        row((RecyclerView) pager.getChildAt(0), 0).performLongClick();
        assertTrue(showing(R.id.saveTv));
        click(popup(), R.id.saveTv);
        waitUntil(() -> "已保存至相册".equals(toastText()));
        // Exactly one insert must have happened, and the written file must not be empty.
        assertEquals(1, album.images.size());
        assertTrue(album.images.get(0).length() > 0);
    }

    /** The device's media store: keeps each image saved to the album as a file. */
    public static class Album extends ContentProvider {
        /**
         * Files are kept in insert order. The id appended to each returned Uri is the list size
         * after adding, so the first image gets id 1.
         */
        final List<File> images = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file is named from the display name the saver sets. A missing name would make
            // the File constructor throw on null.
            File image = new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            images.add(image);
            Uri saved = ContentUris.withAppendedId(uri, images.size());
            // The shadow content resolver serves this Uri's output stream from the file. The bytes
            // the app writes therefore go to disk, where the test can measure them.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(saved, () -> {
                try {
                    return new FileOutputStream(image);
                } catch (FileNotFoundException e) {
                    // The supplier cannot throw a checked exception, so a file that cannot be
                    // opened becomes an assertion failure.
                    throw new AssertionError(e);
                }
            });
            return saved;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Any update reports one row changed.
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Depth-first search of the view tree for the first ViewPager2, returning null when there is
     * none. It finds the browser's pager without knowing its id.
     */
    private static ViewPager2 findPager(android.view.View view) {
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ViewPager2 found = findPager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
