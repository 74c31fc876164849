/*
 * Renders the editor with native graphics so that pixels can be read, then checks the pictures it
 * shows and saves. Tests open Set_Photos with the same two extras the grid and the gallery send.
 * They read back the bitmap in the photo view, count pixels of one colour in bands of rows, and
 * compare halves, so the top and bottom captions can be checked apart. Style changes go through
 * the real Tab1Activity and Tab3Activity, whose results are fed back to the editor.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.Complete.colorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Set_PhotosTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Set_Photos open(int image, String url) {
        Intent intent = new Intent(app, Set_Photos.class).putExtra("Actor_Image", image).putExtra("Actor_Text", url);
        return Robolectric.buildActivity(Set_Photos.class, intent).setup().get();
    }

    private static Bitmap shown(Set_Photos editor) {
        // Reads the bitmap the editor last set, which is captioned from its latest draw.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo)).getDrawable()).getBitmap();
    }

    /** How many pixels of the colour the rows from top to bottom hold. */
    private static int count(Bitmap photo, int color, int top, int bottom) {
        // Only exact colour matches count, so anti-aliased edge pixels are left out. The
        // thresholds such as > 20 allow for that.
        int found = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                found += photo.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return found;
    }

    private static Bitmap half(Bitmap photo, boolean top) {
        // For an odd height, the last row belongs to neither half. A height of 5 gives rows 0 to 1
        // and 2 to 3.
        int height = photo.getHeight() / 2;
        return Bitmap.createBitmap(photo, 0, top ? 0 : height, photo.getWidth(), height);
    }

    @Test
    public void showsTheGridPhotoOrTheGalleryImage() {
        Bitmap couple = shown(open(R.drawable.couple_1, "android.resource://x/drawable/Couple Photos 1"));
        // The centre of couple_1 is expected to be this red, which shows that the drawable id was
        // decoded.
        assertEquals(Color.rgb(192, 57, 43), couple.getPixel(couple.getWidth() / 2, couple.getHeight() / 2));

        // A plain 50 by 40 blue PNG under a media URI tests the 1000 path: its size and colour
        // must survive decoding.
        Bitmap blue = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/3");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // 1000 makes Set_Photos open the URI in Actor_Text instead of a drawable.
        Bitmap gallery = shown(open(1000, picked.toString()));
        assertEquals(50, gallery.getWidth());
        assertEquals(Color.BLUE, gallery.getPixel(25, 20));
    }

    @Test
    public void eachCaptionIsDrawnInItsOwnStyle() {
        // An empty URL is enough, because only the 1000 path reads Actor_Text.
        Set_Photos editor = open(R.drawable.couple_1, "");
        ((EditText) editor.findViewById(R.id.top_text)).setText("வணக்கம்");
        ((EditText) editor.findViewById(R.id.bottom_text)).setText("நன்றி");
        Bitmap captioned = shown(editor);
        int height = captioned.getHeight();
        // White fill is expected in the top and bottom quarters and none in the middle third,
        // which shows each caption sits at its own edge.
        assertTrue(count(captioned, Color.WHITE, 0, height / 4) > 20);
        assertTrue(count(captioned, Color.WHITE, height * 3 / 4, height) > 20);
        assertEquals(0, count(captioned, Color.WHITE, height / 3, height * 2 / 3));

        editor.findViewById(R.id.top_style).performClick();
        ShadowActivity.IntentForResult tab1 = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Tab1Activity.class.getName(), tab1.intent.getComponent().getClassName());
        assertEquals("Top", tab1.intent.getStringExtra("Button"));
        // The style screen starts from the editor's own intent, so it receives "Top" as its Button
        // extra.
        Tab1Activity style = Robolectric.buildActivity(Tab1Activity.class, tab1.intent).setup().get();
        ((Spinner) style.findViewById(R.id.spinner1)).setSelection(3);
        ((SeekBar) style.findViewById(R.id.seekBar1)).setProgress(50);
        ((SeekBar) style.findViewById(R.id.seekBar2)).setProgress(8);
        style.findViewById(R.id.button2).performClick();
        // Feeding the result back runs onActivityResult, which redraws from the stored
        // preferences.
        shadowOf(editor).receiveResult(tab1.intent, shadowOf(style).getResultCode(), null);

        editor.findViewById(R.id.top_colour).performClick();
        ShadowActivity.IntentForResult tab3 = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Tab3Activity.class.getName(), tab3.intent.getComponent().getClassName());
        Tab3Activity colour = Robolectric.buildActivity(Tab3Activity.class, tab3.intent).setup().get();
        ((ColorPicker) colour.findViewById(R.id.colorPicker3)).setColor(Color.GREEN);
        colour.findViewById(R.id.button2).performClick();
        shadowOf(editor).receiveResult(tab3.intent, shadowOf(colour).getResultCode(), null);

        Bitmap restyled = shown(editor);
        // The top half now holds the green border, and the earlier render held no green at all, so
        // the colour choice was applied.
        assertTrue(count(restyled, Color.GREEN, 0, height / 2) > 20);
        assertEquals(0, count(captioned, Color.GREEN, 0, height));
        assertFalse(half(restyled, true).sameAs(half(captioned, true)));
        // The bottom half is identical, so the bottom caption kept its own stored style.
        assertTrue(half(restyled, false).sameAs(half(captioned, false)));
    }

    @Test
    public void saveStoresTheCaptionedPhotoInTheGallery() throws Exception {
        Set_Photos editor = open(R.drawable.couple_1, "");
        ((EditText) editor.findViewById(R.id.top_text)).setText("வணக்கம்");
        editor.findViewById(R.id.save).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast shows insertImage's returned URI after a fixed prefix, so the test takes the
        // URI from it.
        assertTrue(toast, toast.startsWith("Saved to the gallery: " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        // One Save inserts exactly one row.
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());

        Bitmap saved = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(
                Uri.parse(toast.substring("Saved to the gallery: ".length()))));
        // The saved image keeps the photo's full width, not the view's size.
        assertEquals(240, saved.getWidth());
        int caption = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight() / 4; y++) {
                // A green channel above 200 counts near-white fill pixels, even after lossy
                // saving. The background red has green 57 and the black border 0, so neither
                // counts.
                caption += Color.green(saved.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        assertTrue("the saved photo has its caption", caption > 20);
    }
}
