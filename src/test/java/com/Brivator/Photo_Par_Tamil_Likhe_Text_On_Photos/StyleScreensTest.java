/*
 * Drives the caption style screens through their widgets: Tab1Activity for the font and two sizes,
 * Tab3Activity for the border colour. Each test then checks what Store_Pref holds for the "Top"
 * and "Bottom" captions, which the "Button" extra selects. Reopening a fresh activity shows
 * whether the values were kept, and it also shows which of them are saved as soon as they change
 * and which only on OK. JUnit creates a new instance for each test, so both fields are built again
 * each time.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.Complete.colorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StyleScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The store works on the same application as the screens, so it reads what they write.
     */
    private final Store_Pref pref = new Store_Pref(app);

    private <T extends Activity> T open(Class<T> screen, String caption) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("Button", caption)).setup().get();
    }

    /** The font position and the two sizes that a Tab1Activity shows. */
    private static String shown(Tab1Activity screen) {
        // Gives "position size1 size2"; "0 30 3" is what a fresh store shows.
        return ((Spinner) screen.findViewById(R.id.spinner1)).getSelectedItemPosition() + " "
                + ((SeekBar) screen.findViewById(R.id.seekBar1)).getProgress() + " "
                + ((SeekBar) screen.findViewById(R.id.seekBar2)).getProgress();
    }

    @Test
    public void tab1KeepsEachCaptionsFontAndSizes() {
        Tab1Activity top = open(Tab1Activity.class, "Top");
        Spinner fonts = top.findViewById(R.id.spinner1);
        assertEquals(27, fonts.getCount());
        // With a null convertView the adapter builds a new row, whose typeface shows that each
        // entry previews its own font file from assets.
        TextView row = (TextView) fonts.getAdapter().getView(26, null, fonts);
        assertEquals("FontleroyBrownNF", row.getText().toString());
        ShadowLegacyTypeface typeface = Shadow.extract(row.getTypeface());
        assertEquals("fonts/FontleroyBrownNF.otf", typeface.getFontDescription().getFamilyName());
        assertEquals("0 30 3", shown(top));

        fonts.setSelection(5);
        ((SeekBar) top.findViewById(R.id.seekBar1)).setProgress(42);
        ((SeekBar) top.findViewById(R.id.seekBar2)).setProgress(15);
        // The size is stored as soon as the bar moves, before OK is pressed.
        assertEquals("42", pref.get_top_text_size());
        top.findViewById(R.id.button2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(top).getResultCode());
        // The font position, and the style name that goes with it (5 gives "Baamini"), are stored
        // only when button2 (OK) is pressed.
        assertEquals("5", pref.get_top_pos());
        assertEquals("Baamini", pref.get_top_style());
        assertEquals("5 42 15", shown(open(Tab1Activity.class, "Top")));

        // The bottom caption keeps its own style; Cancel drops the font choice but not the sizes.
        Tab1Activity bottom = open(Tab1Activity.class, "Bottom");
        // The bottom caption still shows the defaults, since the top's values are stored under
        // their own keys.
        assertEquals("0 30 3", shown(bottom));
        ((Spinner) bottom.findViewById(R.id.spinner1)).setSelection(2);
        ((SeekBar) bottom.findViewById(R.id.seekBar1)).setProgress(10);
        bottom.findViewById(R.id.button1).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bottom).getResultCode());
        // Cancel (button1) drops the font choice 2, but size 10 was already stored while the bar
        // moved.
        assertEquals("0 10 3", shown(open(Tab1Activity.class, "Bottom")));
        assertEquals("5 42 15", shown(open(Tab1Activity.class, "Top")));
    }

    private static void tap(ColorPicker picker, float x, float y) {
        // A DOWN followed by an UP at the same point is a tap; times and meta state are 0.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tab3StoresTheBorderColourUnderTheFinger() {
        // Storing green before the screen opens shows that the picker starts from the stored
        // colour.
        pref.set_top_text_border_color("#00FF00");
        Tab3Activity top = open(Tab3Activity.class, "Top");
        ColorPicker picker = top.findViewById(R.id.colorPicker3);
        assertEquals(Color.GREEN, picker.getColor());

        // Below the strip that shows the choice, white at the top, full colours halfway, black at the bottom.
        int strip = picker.getHeight() / 8;
        // For a height of 800, strip is 100 and y = 100 + 700/2 = 450, halfway down the area below
        // the strip, where x = 0 gives red.
        tap(picker, 0, strip + (picker.getHeight() - strip) / 2f);
        assertEquals(Color.RED, picker.getColor());
        // The colour is stored as "#RRGGBB" on the tap itself, not on OK.
        assertEquals("#FF0000", pref.get_top_text_border_color());
        // The bottom edge gives black at any x.
        tap(picker, picker.getWidth() / 2f, picker.getHeight());
        assertEquals("#000000", pref.get_top_text_border_color());
        // Red is picked again so that the toast shown on OK reports it.
        tap(picker, 0, strip + (picker.getHeight() - strip) / 2f);
        top.findViewById(R.id.button2).performClick();
        // The toast lists the channels in the order R, B, G.
        assertEquals("R: 255 B: 0 G: 0", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(top).getResultCode());

        Tab3Activity bottom = open(Tab3Activity.class, "Bottom");
        picker = bottom.findViewById(R.id.colorPicker3);
        assertEquals(Color.BLACK, picker.getColor());
        // y = strip is the top of the colour area, which gives white at any x; after Cancel, white
        // is still stored, because taps save at once.
        tap(picker, picker.getWidth() / 3f, strip);
        bottom.findViewById(R.id.button1).performClick();
        assertEquals("#FFFFFF", pref.get_bottom_text_border_color());
        assertEquals("#FF0000", pref.get_top_text_border_color());
    }
}
