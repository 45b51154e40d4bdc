/*
 * A test that signs in as 10001 and opens the info screen. It checks the shown name and masked
 * phone, then checks that tapping the avatar starts the photo browser with the operator's image
 * URL as the first entry.
 */
package com.velnofen.zzqf.mvvm.info;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.AuthTestCase;
import com.velnofen.zzqf.mvvm.info.view.InfoActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

import org.junit.Test;

public class InfoActivityTest extends AuthTestCase {

    @Test
    public void showsUserAndOpensAvatarFullScreen() {
        signIn("10001");
        InfoActivity info = launch(InfoActivity.class);
        View root = info.getWindow().getDecorView();
        assertEquals("福气满满", text(root, R.id.nameTv));
        // The phone is masked down to its first three and last four digits.
        assertEquals("138****0001", text(root, R.id.phoneTv));

        click(info, R.id.avatarIv);
        Intent browse = nextIntent();
        assertEquals("com.kevin.photo_browse.PhotoBrowseActivity", browse.getComponent().getClassName());
        // The URL is passed as the first item of a string list extra, which the browser reads as
        // its photos.
        assertEquals(OperatorHelper.getInstance().getOperator().getImageUrl(),
                browse.getStringArrayListExtra("photo_browse_urls").get(0));
    }
}
