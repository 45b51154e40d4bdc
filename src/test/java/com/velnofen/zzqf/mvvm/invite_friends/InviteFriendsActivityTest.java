/*
 * A single test that walks the invite screen from the main screen's fourth tab. It covers copying
 * the invite code, the code popup that copies the whole invitation, and the QR popup whose bitmap
 * is decoded with ZXing and whose QQ share saves a JPG poster. Native graphics mode gives the QR
 * bitmap real pixels, so the decode can read it.
 */
package com.velnofen.zzqf.mvvm.invite_friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.invite_friends.view.InviteFriendsActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_mine.MineTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

// Real drawing: the poster is snapshotted from the view before it is saved.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteFriendsActivityTest extends MineTestCase {

    @Test
    public void inviteScreenCopiesTheCodeAndShowsTheCodeAndQrPopups() throws Exception {
        signIn("10001");
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(3).performClick();
        // The tab's page views are added after the switch, so the invite button is polled for.
        waitUntil(() -> main.findViewById(R.id.inviteBtn) != null);
        click(main, R.id.inviteBtn);
        InviteFriendsActivity screen = follow();
        assertEquals("我的邀请码：ZQF001", text(screen, R.id.myInviteCodeTv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.escIv).getVisibility());

        click(screen, R.id.copyBtn);
        assertEquals("ZQF001", clipboard());
        assertEquals("邀请码复制成功", appToast());

        // the code popup: the whole invitation is shown and copied
        click(screen, R.id.inviteBtn);
        View code = popup();
        String invitation = text(code, R.id.codeTv);
        assertTrue(invitation.startsWith("下载【吱吱启福】\n填我的邀请码【ZQF001】！"));
        // Opening the popup copies the invitation at once, with no separate copy click.
        assertEquals(invitation, clipboard());
        // The window is captured while it shows, so its closing can be checked after the close
        // icon is tapped.
        PopupWindow codeWindow = shownPopup();
        click(code, R.id.closeIv);
        waitUntil(() -> !codeWindow.isShowing());

        // the QR popup: a real QR code of the app's page; sharing to QQ saves the poster first
        click(screen, R.id.scanIv);
        View qr = popup();
        assertEquals("邀请码：ZQF001", text(qr, R.id.qrCodeTv));
        // The QR bitmap must decode to the app's website constant.
        assertEquals(Constant.WEB_SITE_APP, decode(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrCodeIv)).getDrawable()).getBitmap()));

        install("com.tencent.mobileqq");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The poster count before sharing lets the test show that the share saved exactly one new
        // JPG.
        int saved = posters();
        click(qr, R.id.layoutShareQQ);
        waitUntil(() -> "分享成功".equals(appToast()));
        assertEquals(saved + 1, posters());

        click(screen, R.id.escIv);
        // The escape icon finishes the screen.
        assertTrue(screen.isFinishing());
    }

    private static int posters() {
        // listFiles returns null when the folder is missing, which counts as no posters.
        File[] files = new File(Constant.IMG_PATH).listFiles((dir, name) -> name.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }

    /**
     * Copies the bitmap's ARGB pixels into an array, wraps them in a luminance source and a
     * hybrid-binarized bitmap, and lets the QR reader return the encoded text. It throws when no
     * code is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
    }
}
