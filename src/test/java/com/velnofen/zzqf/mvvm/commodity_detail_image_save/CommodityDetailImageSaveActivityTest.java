/*
 * A single test that launches the image save screen directly as user 10002 and walks its whole
 * flow in order.
 */
package com.velnofen.zzqf.mvvm.commodity_detail_image_save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.commodity_detail_image_save.view.CommodityDetailImageSaveActivity;

import org.junit.Test;

/**
 * The goods-image save screen (nothing in the app starts it: opened by its intent): the text is
 * copied, images are picked several at a time, saving is confirmed.
 */
public class CommodityDetailImageSaveActivityTest extends CommerceTestCase {

    @Test
    public void textIsCopiedImagesArePickedAndSavingIsConfirmed() {
        signIn("10002");
        CommodityDetailImageSaveActivity activity = launch(CommodityDetailImageSaveActivity.class);
        // Launching alone copies the text and shows the toast, with no tap needed.
        assertEquals("复制了宝贝主图的文案", ClipboardUtils.getText().toString());
        assertEquals("文案已复制", appToast());

        RecyclerView images = activity.findViewById(R.id.recyclerView);
        assertEquals(9, images.getAdapter().getItemCount());
        // Tapping a row toggles its radio button. Tapping row 0 twice below therefore leaves only
        // row 2 selected out of the nine images.
        tapRow(images, 0);
        tapRow(images, 2);
        assertTrue(((RadioButton) row(images, 0).findViewById(R.id.radioButton)).isChecked());
        assertTrue(((RadioButton) row(images, 2).findViewById(R.id.radioButton)).isChecked());
        tapRow(images, 0);
        assertFalse(((RadioButton) row(images, 0).findViewById(R.id.radioButton)).isChecked());

        click(activity, R.id.layoutSave);
        // Saving after the selection reports success through the app toast.
        assertEquals("图片已保存至手机相册", appToast());
    }
}
