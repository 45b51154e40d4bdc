/*
 * Drives three screens that the tests open directly by intent, each with the user ME signed in
 * first. One test types a comment into the blessing screen and checks that a new barrage row ends
 * with it. Another test keeps one blessing screen open while it prepares the end animation and the
 * template audio's duration, then launches the compose-complete screen, waits for synthesis and
 * sends. The blessing screen that was opened first then shows and hides the card, so it must be
 * launched before the compose screen. The last test switches the two tabs and closes the screen.
 */
package com.velnofen.zzqf.mvvm.blessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingActivity;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingScrollActivity;
import com.velnofen.zzqf.mvvm.blessing_compose_complete.view.BlessingComposeCompleteActivity;
import com.velnofen.zzqf.tool.gif.GifHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

/**
 * Screens nothing in the app starts, opened by their intents: the full-screen default blessing
 * with its barrage, the compose-complete screen that sends to it, the two-tab blessing screen.
 */
public class BlessingScreensTest extends BlessingTestCase {

    private static BlessingActivity openBlessingScreen() {
        signIn(ME);
        return launch(BlessingActivity.class);
    }

    @Test
    public void sentCommentJoinsTheBarrage() {
        BlessingActivity screen = openBlessingScreen();
        RecyclerView barrage = screen.findViewById(R.id.barrageRv);
        // The adapter is attached once the barrage loads, so the row count is read only after
        // that, giving a base to compare against.
        waitUntil(() -> barrage.getAdapter() != null);
        int before = barrage.getAdapter().getItemCount();

        EditText input = screen.findViewById(R.id.contentEt);
        input.setText("新年快乐");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Both conditions are awaited because the send must add a row and also empty the input
        // box.
        waitUntil(() -> barrage.getAdapter().getItemCount() > before && input.getText().length() == 0);
        View last = scrollTo(barrage, barrage.getAdapter().getItemCount() - 1);
        // The row puts text before the full-width colon and the comment after it, so only the
        // ending is compared.
        assertTrue(text(last, R.id.contentTv).endsWith("：新年快乐"));
    }

    @Test
    public void composeCompleteSynthesizesThenSendsToTheBlessingScreen() {
        BlessingActivity blessing = openBlessingScreen();
        // The template's end animation was loaded when its "use" was tapped.
        GifHelper.getInstance().preLoad(Constant.BASE_URL + "/img/blessing/end-t1.gif");
        // The animation has to be preloaded before the compose screen is opened.
        waitUntil(() -> GifHelper.getInstance().isPreloadSuccess());
        // The Robolectric retriever reports no duration for a URL unless one is registered, so the
        // template audio at this URL is given 1500 ms.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(Constant.BASE_URL + "/media/blessing/template-t1-1.mp3",
                new HashMap<>()), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");

        // The template key, the relative image path and the text are the extras the screen reads;
        // the content is checked straight after.
        BlessingComposeCompleteActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), BlessingComposeCompleteActivity.class)
                .putExtra("templateKey", "t1").putExtra("imageUrl", "/img/blessing/b02-1.png").putExtra("content", "岁岁平安"));
        assertEquals("岁岁平安", text(screen, R.id.contentTv));
        // The send button appears only once synthesis has finished, so the title is checked after
        // it.
        waitUntil(() -> screen.findViewById(R.id.sendBtn).getVisibility() == View.VISIBLE);
        assertEquals("音频合成完成", text(screen, R.id.processTitleTv));
        assertNotNull(find("blessings", "content", "岁岁平安", "templateKey", "t1"));

        click(screen, R.id.layoutAudioPlay);
        waitUntil(() -> screen.findViewById(R.id.playingIndicator).getVisibility() == View.VISIBLE);

        // Sending closes the screen; the blessing screen shows the card and plays the audio.
        click(screen, R.id.sendBtn);
        assertTrue(screen.isFinishing());
        // The card belongs to the blessing screen launched at the start, not to the compose
        // screen.
        View card = blessing.findViewById(R.id.layoutBlessingContent);
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("岁岁平安", text(card, R.id.contentTv));
        // The card shows the name of ME, the sender.
        assertEquals("福气满满", text(card, R.id.nameTv));
        // When the audio ends, the card goes.
        waitUntil(() -> card.getVisibility() == View.GONE);
    }

    @Test
    public void twoTabScreenSwitchesTabsAndCloses() {
        signIn(ME);
        BlessingScrollActivity screen = launch(BlessingScrollActivity.class);
        // The screen opens on page 1, the hot tab.
        assertEquals(1, screen.getViewPager().getCurrentItem());
        assertTrue(screen.getHotBtn().isSelected());

        click(screen, R.id.focus_btn);
        assertEquals(0, screen.getViewPager().getCurrentItem());
        assertTrue(screen.getFocusBtn().isSelected());
        assertFalse(screen.getHotBtn().isSelected());

        click(screen, R.id.hot_btn);
        assertEquals(1, screen.getViewPager().getCurrentItem());

        click(screen, R.id.closeIv);
        assertTrue(screen.isFinishing());
    }
}
