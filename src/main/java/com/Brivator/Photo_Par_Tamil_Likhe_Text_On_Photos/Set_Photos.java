/*
 * Builds the captioned photo from a source bitmap that is never drawn on, and redraws it whole
 * whenever anything changes. onCreate decodes original once. Then every text change, every return
 * from a style screen and the last call in onCreate run draw. draw copies original and paints both
 * captions onto the copy from the current Store_Pref values. captioned always holds the latest
 * drawing, and Save hands exactly that bitmap to the media store.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The photo editor. It shows the drawable "Actor_Image", or the image at the URI "Actor_Text" when
 * "Actor_Image" is 1000, with the top and bottom captions drawn on it in their styles from
 * Store_Pref. The style buttons open Tab1Activity and Tab3Activity for either caption, and Save
 * stores the captioned photo in the gallery.
 */
public class Set_Photos extends Activity {
    ImageView photo;
    EditText top_text, bottom_text;
    /**
     * A fresh copy of original replaces captioned on each draw, so captions from earlier draws
     * never pile up.
     */
    Bitmap original, captioned;
    Store_Pref pref;
    // Fonts already read from assets: the photo is drawn again on every keystroke.
    private final Map<String, Typeface> fonts = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_photos);
        pref = new Store_Pref(Set_Photos.this);
        photo = findViewById(R.id.photo);
        top_text = findViewById(R.id.top_text);
        bottom_text = findViewById(R.id.bottom_text);

        // The id is 0 when the extra is absent. Any value other than 1000 is decoded as a drawable
        // resource id.
        int image = getIntent().getIntExtra("Actor_Image", 0);
        if (image == 1000) {
            try {
                InputStream picked = getContentResolver().openInputStream(
                        Uri.parse(getIntent().getStringExtra("Actor_Text")));
                // decodeStream reads the stream to its end before the next line closes it.
                original = BitmapFactory.decodeStream(picked);
                picked.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            original = BitmapFactory.decodeResource(getResources(), image);
        }

        // One watcher serves both fields, because draw always repaints both captions together,
        // whichever one changed.
        TextWatcher redraw = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                draw();
            }
        };
        top_text.addTextChangedListener(redraw);
        bottom_text.addTextChangedListener(redraw);

        // The extra "Button" tells the style screen which caption's preferences to edit, so the
        // same two screens serve top and bottom.
        opens(R.id.top_style, Tab1Activity.class, "Top");
        opens(R.id.bottom_style, Tab1Activity.class, "Bottom");
        opens(R.id.top_colour, Tab3Activity.class, "Top");
        opens(R.id.bottom_colour, Tab3Activity.class, "Bottom");

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stores the bitmap from the last draw, so the saved image matches the screen,
                // captions included. The returned URI string is shown in the toast.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), captioned,
                        "Tamil caption", null);
                Toast.makeText(Set_Photos.this, getString(R.string.saved, path), Toast.LENGTH_LONG).show();
            }
        });

        // The first draw shows the photo before any text is typed and gives captioned a value
        // before Save can be pressed.
        draw();
    }

    private void opens(int button, final Class<?> screen, final String caption) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Every button uses request code 1. onActivityResult does not read it, since every
                // return leads to the same redraw.
                startActivityForResult(new Intent(Set_Photos.this, screen).putExtra("Button", caption), 1);
            }
        });
    }

    // The style screens store their changes as they go, so the photo is drawn again whatever they
    // return.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        draw();
    }

    private void draw() {
        // The copy must be mutable for a Canvas to draw on it, and ARGB_8888 keeps full colour
        // whatever the source's config.
        captioned = original.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(captioned);
        // Each caption reads its own four preference values, so the top and bottom styles change
        // independently.
        caption(canvas, top_text.getText().toString(), true, pref.get_top_pos(), pref.get_top_text_size(),
                pref.get_top_border_size(), pref.get_top_text_border_color());
        caption(canvas, bottom_text.getText().toString(), false, pref.get_bottom_pos(),
                pref.get_bottom_text_size(), pref.get_bottom_border_size(), pref.get_bottom_text_border_color());
        photo.setImageBitmap(captioned);
    }

    /** Draws one centred caption near the top or bottom edge: an outline, then a white fill. */
    private void caption(Canvas canvas, String text, boolean top, String pos, String size,
                         String border_size, String border_color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // pos is a decimal string that indexes Tab1Activity.style. Its entries are asset paths
        // under fonts/, and the default "0" picks the first.
        String font = "fonts/" + Tab1Activity.style[Integer.parseInt(pos)];
        // Caching by path means each font is read from assets once per activity, however often
        // draw runs.
        if (!fonts.containsKey(font)) {
            fonts.put(font, Typeface.createFromAsset(getAssets(), font));
        }
        paint.setTypeface(fonts.get(font));
        // The size is in pixels of the bitmap, so the same value looks smaller on a larger photo
        // once it is scaled into the view.
        paint.setTextSize(Integer.parseInt(size));
        paint.setTextAlign(Paint.Align.CENTER);
        // The margin is one twentieth of the photo height, so a 400-pixel-tall photo gets a
        // 20-pixel margin.
        float margin = canvas.getHeight() / 20f;
        // drawText places the baseline. ascent is negative, so margin minus ascent puts the top of
        // the text at the margin, and subtracting descent keeps the bottom of the text a margin
        // above the lower edge. For example, margin 20 and ascent -28 give a top baseline of 48.
        float y = top ? margin - paint.ascent() : canvas.getHeight() - margin - paint.descent();

        // The outline is stroked first and the white fill painted over it. The fill covers the
        // inner half of the stroke, so the border shows only around the glyph edges.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Integer.parseInt(border_size));
        paint.setColor(Color.parseColor(border_color));
        // x is the middle of the bitmap, and with CENTER alignment the text centres on it.
        canvas.drawText(text, canvas.getWidth() / 2f, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, canvas.getWidth() / 2f, y, paint);
    }
}
