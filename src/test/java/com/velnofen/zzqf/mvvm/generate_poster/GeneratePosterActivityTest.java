/*
 * Tests of the poster screen. The screen is launched with a GeneralPosterCommodityModel built in
 * open and is ready once its QR image has a drawable. One test checks the JD poster's text and
 * that saving adds a file. The other checks that the Taobao path stores two tao code records and
 * shares to QQ.
 */
package com.velnofen.zzqf.mvvm.generate_poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.generate_poster.model.GeneralPosterCommodityModel;
import com.velnofen.zzqf.mvvm.generate_poster.view.GeneratePosterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The poster: the goods with the user's name and a QR code of the promotion link; saved to the
 * device; shared.
 */
public class GeneratePosterActivityTest extends CommerceTestCase {

    /**
     * The source number picks the shop (1 JD, 2 Taobao). The other fields are fixed, so
     * commentOrSales 125000 shows as 125000条评论.
     */
    private static GeneratePosterActivity open(int source, String key) {
        signIn("10002");
        GeneralPosterCommodityModel model = GeneralPosterCommodityModel.builder().source(source).key(key)
                .name("三只松鼠坚果礼盒").price("69.90").originalPrice("89.90").couponPrice("20.00")
                .commentOrSales("125000").cover(Constant.BASE_URL + "/img/commodity/goods-1.png").build();
        GeneratePosterActivity poster = launch(new Intent(RuntimeEnvironment.getApplication(), GeneratePosterActivity.class)
                .putExtra("model", model));
        // The QR code needs the promotion link first, so a drawable appearing marks the end of
        // loading.
        waitUntil(() -> ((ImageView) poster.findViewById(R.id.qrCodeIv)).getDrawable() != null);
        return poster;
    }

    @Test
    public void posterShowsTheGoodsTheUserAndTheLinksQrCodeAndSaves() {
        GeneratePosterActivity poster = open(1, "100012043900");
        assertTrue(text(poster, R.id.titleTv).endsWith("三只松鼠坚果礼盒"));
        assertEquals("125000条评论", text(poster, R.id.commentTv));
        assertEquals("京东价", text(poster, R.id.sourcePriceTv));
        assertEquals("好友吱吱小福", text(poster, R.id.nickNameTv));
        assertEquals("推荐您享受京东购物内购优惠", text(poster, R.id.sourceDescTv));
        // Making the poster's link stores a share record for this key.
        assertEquals("100012043900", store("commodityShares").get(0).getAsJsonObject().get("key").getAsString());

        // Counting before and after isolates this save from files left by earlier saves.
        int before = posters();
        click(poster, R.id.layoutSave);
        // The toast is read straight after the click, so the save is expected to finish before
        // click returns.
        assertEquals("保存成功", toastText());
        assertEquals(before + 1, posters());
    }

    @Test
    public void taobaoPosterCodesTheTaoPasswordAndSharesToQq() {
        GeneratePosterActivity poster = open(2, "620011223300");
        // The QR code holds the Tao password made from the promotion link (two steps).
        assertEquals(2, store("commodityTaoCodes").size());

        install("com.tencent.mobileqq");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(poster, R.id.layoutShare);
        click(popup(), R.id.shareQQTv);
        waitUntil(() -> "分享成功".equals(appToast()));
    }

    private static int posters() {
        // Counts PNG files with the 分享海报 prefix in the image folder. list returns null when the
        // folder does not exist, which counts as 0.
        String[] saved = new File(Constant.IMG_PATH).list((dir, name) -> name.startsWith("分享海报") && name.endsWith(".png"));
        return saved == null ? 0 : saved.length;
    }
}
