/*
 * Covers the path from the blessing tab's publish button to a stored post. That path includes the
 * permission check, the template popup with its heart balance and recharge, and the photo picker
 * with camera and gallery results. It also includes the compose screen that uploads and publishes,
 * the music sheet and track lists, and the video recording screen. Camera, gallery and
 * child-screen results are fed back with Robolectric's receiveResult or callOnActivityResult.
 * Screens the app starts are taken up with follow() or launch(intent). Posts, heart balances and
 * capital records are then checked on the server with find and balance.
 */
package com.velnofen.zzqf.mvvm.blessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingFragment;
import com.velnofen.zzqf.mvvm.blessing.vm.BlessingVideoVm;
import com.velnofen.zzqf.mvvm.blessing_compose.view.BlessingComposeActivity;
import com.velnofen.zzqf.mvvm.blessing_music.view.BlessingMusicActivity;
import com.velnofen.zzqf.mvvm.blessing_music.view.BlessingMusicListActivity;
import com.velnofen.zzqf.mvvm.blessing_photo_picker.view.BlessingPhotoPickerActivity;
import com.velnofen.zzqf.mvvm.blessing_photo_picker.view.TakeVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Publishing: the publish button, the audio-template popup, music, picking or taking pictures and
 * videos, composing, the video recording screen.
 */
public class BlessingPublishTest extends BlessingTestCase {

    /**
     * Kept by openTemplatePopup so a test can later reach the hot feed's view model, for example
     * to see a new post appear.
     */
    private BlessingFragment tab;

    /** The blessing tab's publish button, tapped; the template popup's content. */
    private View openTemplatePopup(String userId) {
        tab = openBlessingTab(userId);
        click(tab.vm.blessingVideoFragment.getView(), R.id.layoutBlessing);
        View popup = popup();
        GridView grid = popup.findViewById(R.id.gridView);
        waitUntil(() -> grid.getAdapter().getCount() == 4 && !text(popup, R.id.heartTv).isEmpty());
        return popup;
    }

    /**
     * Builds a new cell from the adapter instead of finding a laid-out child, so it shows the
     * adapter's state at the moment of the call. That is why cells are rebuilt after each tap.
     */
    private static View cell(View popup, int position) {
        GridView grid = popup.findViewById(R.id.gridView);
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void publishingIsRefusedWithoutTheRight() {
        // Account 10003 has no publish right. The tap shows a toast, and no popup opens.
        tab = openBlessingTab("10003");
        click(tab.vm.blessingVideoFragment.getView(), R.id.layoutBlessing);
        assertEquals("暂无赐福发布权限，请联系客服！", toastText());
        assertNull(shownPopup());
    }

    @Test
    public void templatePopupShowsBalancePreviewsAndSendsShortUsersToRecharge() {
        View popup = openTemplatePopup(ME);
        // ME holds 520.00 hearts. The first template costs 10.00.
        assertEquals("520.00", text(popup, R.id.heartTv));
        View first = cell(popup, 0);
        assertEquals("新春祝福", text(first, R.id.normalNameTv));
        assertEquals("10.00", text(first, R.id.normalNumTv));

        // A tap previews the template's voices and shows its "use" button.
        GridView grid = popup.findViewById(R.id.gridView);
        // Only the tapped position shows its playing layout. Position 1 stays hidden.
        grid.performItemClick(first, 0, 0);
        assertEquals(View.VISIBLE, visibility(cell(popup, 0), R.id.layoutPlaying));
        assertEquals(View.GONE, visibility(cell(popup, 1), R.id.layoutPlaying));

        // 福星高照 costs 1000 hearts, more than my 520.
        click(cell(popup, 3), R.id.layoutUse);
        assertEquals("余额不足，快去充值", dialogMessage());
        // Confirming the dialog opens the recharge popup, which shows the same 520.00 balance.
        confirm();
        View recharge = popup();
        waitUntil(() -> "520.00".equals(text(recharge, R.id.heartBalanceTv)));

        // 500 hearts paid from the balance: event 6 refreshes the template popup's balance.
        GridView packages = recharge.findViewById(R.id.gridView);
        // The test waits for all six packages before picking the last one, index 5.
        waitUntil(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 6);
        packages.performItemClick(packages.getAdapter().getView(5, null, packages), 5, 5);
        click(recharge, R.id.confirmBtn);
        View pay = popup();
        // HeartTest.balanceUsable waits until the pay popup offers payment from the balance.
        waitUntil(() -> HeartTest.balanceUsable(pay));
        click(pay, R.id.layoutBalancePay);
        click(pay, R.id.payBtn);
        // The template popup's own heart text goes from 520.00 to 1020.00 without being reopened.
        waitUntil(() -> "1020.00".equals(text(popup, R.id.heartTv)));
    }

    @Test
    public void usingATemplateThenRecordingAVideoPublishesIt() throws Exception {
        View popup = openTemplatePopup(ME);
        // Using template 0 opens the picker with templateKey "t1".
        click(cell(popup, 0), R.id.layoutUse);
        BlessingPhotoPickerActivity picker = follow();
        assertEquals("t1", picker.getIntent().getExtras().getString("templateKey"));

        click(picker, R.id.layoutTakeVideo);
        // Taking a video fires ACTION_VIDEO_CAPTURE with an output URI. The test writes 20 KB of
        // zero bytes to that path before returning RESULT_OK, so a recorded file exists when the
        // picker handles the result.
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write(new byte[20 * 1024]);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        BlessingComposeActivity compose = follow();
        // With a video and a template, the compose screen shows the video area and the voice area,
        // and later the template's name.
        assertEquals(View.VISIBLE, compose.findViewById(R.id.videoLayout).getVisibility());
        assertEquals(View.VISIBLE, compose.findViewById(R.id.voiceV).getVisibility());
        waitUntil(() -> "新春祝福".equals(text(compose, R.id.audioNameTv)));

        ((EditText) compose.findViewById(R.id.contentEt)).setText("给家人的新春视频");
        click(compose, R.id.btnCompose);
        // Publishing first uploads, then stores the post, so the test waits until the post can be
        // found. Its video path lies under /upload/ and it keeps the template and author.
        waitUntil(() -> find("blessings", "content", "给家人的新春视频") != null);
        JsonObject post = find("blessings", "content", "给家人的新春视频");
        assertTrue(post.get("videoUrl").getAsString().startsWith("/upload/"));
        assertEquals("t1", post.get("templateKey").getAsString());
        assertEquals(ME, post.get("memberKey").getAsString());
        // The template's price came off the hearts, and a record tells of it.
        assertEquals(52000 - 1000, balance(ME, 2));
        // The matching capital record has type "2002" and money "-1000".
        assertNotNull(find("capitalRecords", "memberKey", ME, "recType", "2002", "money", "-1000"));
        // Both compose and picker finish, and the progress label ends at 100%.
        waitUntil(() -> compose.isFinishing() && picker.isFinishing());
        assertEquals("100%", text(compose, R.id.progressTv));
    }

    @Test
    public void picturesFromTheGalleryArePublishedAndShowInTheFeed() throws Exception {
        View popup = openTemplatePopup(ME);
        // noMusicTv opens the picker without a template or music.
        click(popup, R.id.noMusicTv);
        BlessingPhotoPickerActivity picker = follow();

        click(picker, R.id.layoutGalleryPick);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                picture("big.png", 300).getAbsolutePath(), picture("small.png", 1).getAbsolutePath()));
        // The gallery result is delivered straight to onActivityResult, with the chosen paths
        // under "extra_result_selection_path".
        shadowOf(picker).callOnActivityResult(1002, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        BlessingComposeActivity compose = follow();
        // A picture post with no template hides voiceV, and the image list holds both pictures.
        assertEquals(View.GONE, compose.findViewById(R.id.voiceV).getVisibility());
        assertEquals(2, ((RecyclerView) compose.findViewById(R.id.imgRV)).getAdapter().getItemCount());

        // Empty text is refused.
        click(compose, R.id.btnCompose);
        assertEquals("请输入合成文字", appToast());
        // After the refusal, no post with empty content exists for ME.
        assertNull(find("blessings", "memberKey", ME, "content", ""));

        ((EditText) compose.findViewById(R.id.contentEt)).setText("晒晒今天的好心情");
        click(compose, R.id.btnCompose);
        // After publishing, both screens finish. The post's imageUrls joins the two stored URLs
        // with "&&".
        waitUntil(compose::isFinishing);
        assertTrue(picker.isFinishing());
        JsonObject post = find("blessings", "content", "晒晒今天的好心情");
        String[] images = post.get("imageUrls").getAsString().split("&&");
        assertEquals(2, images.length);
        // The big picture was compressed before upload: the stand-in got a smaller file.
        assertTrue(served(Constant.BASE_URL + images[0]) < 300 * 1024);

        // The feed reloads and shows the new post first.
        BlessingVideoVm feed = tab.vm.blessingVideoFragment.vm;
        waitUntil(() -> feed.dataList.size() > 0 && "晒晒今天的好心情".equals(feed.dataList.get(0).getContent()));
    }

    @Test
    public void takingAPhotoOpensCompose_andLongGalleryVideosAreRefused() throws Exception {
        // Starts the picker directly with empty template and voice extras, so no popup is needed.
        signIn(ME);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BlessingPhotoPickerActivity.class)
                .putExtra("templateKey", "").putExtra("voiceUrl", "");
        BlessingPhotoPickerActivity picker = launch(start);

        File video = picture("long.mp4", 2);
        // A duration of 200000 ms is 200 s. Choosing this video is refused with a toast, and no
        // screen starts.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "200000");
        click(picker, R.id.layoutChooseVideo);
        shadowOf(picker).callOnActivityResult(1005, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(Arrays.asList(video.getAbsolutePath()))));
        assertEquals("视频时长不能大于3分钟", toastText());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Taking a photo fires ACTION_IMAGE_CAPTURE. Returning OK opens compose with a single .jpg
        // path in imgPaths.
        click(picker, R.id.layoutTakePhoto);
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        BlessingComposeActivity compose = follow();
        ArrayList<String> taken = compose.getIntent().getExtras().getStringArrayList("imgPaths");
        assertEquals(1, taken.size());
        assertTrue(taken.get(0).endsWith(".jpg"));
    }

    @Test
    public void musicSheetsTracksAuditionAndUse() {
        View popup = openTemplatePopup(ME);
        // chooseMusicTv opens the sheet list, which loads 3 sheets.
        click(popup, R.id.chooseMusicTv);
        BlessingMusicActivity sheets = follow();
        RecyclerView sheetList = sheets.findViewById(R.id.recyclerView);
        waitUntil(() -> sheetList.getAdapter().getItemCount() == 3);
        View firstSheet = scrollTo(sheetList, 0);
        assertEquals("欢快", text(firstSheet, R.id.typeTv));

        firstSheet.performClick();
        Intent open = shadowOf(sheets).getNextStartedActivity();
        // The sheet tap's intent is launched by hand, so the sheet and track activities can be
        // checked apart. The tracks load 10 rows, then 12 after loading more.
        BlessingMusicListActivity tracks = launch(open);
        RecyclerView trackList = tracks.findViewById(R.id.recyclerView);
        waitUntil(() -> trackList.getAdapter().getItemCount() == 10);
        pullToLoadMore(tracks.findViewById(R.id.refreshLayout));
        waitUntil(() -> trackList.getAdapter().getItemCount() == 12);
        // A track of page 2 played, then a refresh back to 10 rows: later taps still work.
        scrollTo(trackList, 11).performClick();
        waitUntil(() -> useShown(trackList, 11));
        pullToRefresh(tracks.findViewById(R.id.refreshLayout));
        waitUntil(() -> trackList.getAdapter().getItemCount() == 10);

        // A tap plays the audition and shows "use"; another tap stops it.
        View track = scrollTo(trackList, 1);
        assertEquals("阳光正好", text(track, R.id.nameTv));
        track.performClick();
        waitUntil(() -> useShown(trackList, 1));
        scrollTo(trackList, 1).performClick();
        waitUntil(() -> !useShown(trackList, 1));

        scrollTo(trackList, 1).performClick();
        waitUntil(() -> useShown(trackList, 1));
        // use_btn starts the picker with the track's id, name and URL, sets RESULT_OK and finishes
        // the track list.
        tap(scrollTo(trackList, 1), R.id.use_btn);
        Intent pick = shadowOf(tracks).getNextStartedActivity();
        assertEquals(BlessingPhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("m02", pick.getStringExtra("voiceId"));
        assertEquals("阳光正好", pick.getStringExtra("voiceName"));
        assertTrue(pick.getStringExtra("voiceUrl").endsWith("/media/music/m02.mp3"));
        assertEquals(Activity.RESULT_OK, shadowOf(tracks).getResultCode());
        assertTrue(tracks.isFinishing());
        // Passing that result back to the sheet screen makes it finish as well.
        shadowOf(sheets).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(sheets.isFinishing());
    }

    @Test
    public void takeVideoScreenRecordsWhileHeldAndReturnsTheFile() {
        // The device's back camera, recording 480p.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 is registered as back-facing, with a 480p camcorder profile, before the
        // recording screen is launched.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                60, CamcorderProfile.QUALITY_480P, 2, 2, 2000000, 30, 720, 480, 3, 96000, 44100, 1));
        signIn(ME);
        TakeVideoActivity screen = launch(TakeVideoActivity.class);
        View record = screen.findViewById(R.id.play_btn);
        // A touch down on play_btn starts recording, and the timer reaching "1s" shows it is
        // running. A touch up 1500 ms later stops it, shows finish_btn and hides the record
        // button.
        long time = android.os.SystemClock.uptimeMillis();
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitUntil(() -> text(screen, R.id.timeTv).equals("1s"));
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 1500, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.finish_btn).getVisibility());
        assertFalse(record.isShown());

        // Finishing returns RESULT_OK with the recorded file's .mp4 path under "filePath".
        click(screen, R.id.finish_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("filePath").endsWith(".mp4"));
    }

    /**
     * Looks up the row laid out at that position. It returns false when the row is not laid out,
     * and true only when its use_btn is visible.
     */
    private static boolean useShown(RecyclerView tracks, int position) {
        View row = tracks.getLayoutManager().findViewByPosition(position);
        return row != null && row.findViewById(R.id.use_btn).getVisibility() == View.VISIBLE;
    }
}
