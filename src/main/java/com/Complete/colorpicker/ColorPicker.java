/*
 * Draws a precomputed HSV spectrum under a strip of the current colour, and turns touches on the
 * spectrum into setColor calls. The spectrum is a 180 by 128 bitmap built on the first draw and
 * stretched to fill the view. Touches are mapped back through the same colorAt, so the picked
 * colour is the one under the finger, up to the bitmap's resolution. getColor returns the last
 * colour set by touch or by code.
 */
package com.Complete.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour the user picks by touch. A strip at the top shows the chosen colour; below it, the hue
 * runs across the width, and from top to bottom the colours run from white through full colour
 * to black. A touch there chooses the colour under the finger.
 */
public class ColorPicker extends View {
    /**
     * Resolution of the spectrum bitmap. It is scaled to the view, so these numbers set only how
     * smooth the gradient looks.
     */
    private static final int COLUMNS = 180, ROWS = 128;

    private final Paint paint = new Paint();
    private Bitmap spectrum;
    private int color = Color.BLACK;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    private int stripHeight() {
        // The strip takes the top eighth of the height, so a 400-pixel view has a 50-pixel strip
        // over a 350-pixel spectrum.
        return getHeight() / 8;
    }

    /** The colour at fractions fx across and fy down the spectrum, both from 0 to 1. */
    private static int colorAt(float fx, float fy) {
        // The upper half raises saturation from 0 to 1 at full brightness, from white to pure hue.
        // The lower half lowers brightness from 1 to 0, from pure hue to black. So fy 0.25 gives
        // saturation 0.5 and value 1, and fy 0.75 gives saturation 1 and value 0.5.
        float saturation = fy < 0.5f ? fy * 2 : 1;
        float value = fy < 0.5f ? 1 : (1 - fy) * 2;
        // fx is capped at 0.999, so the rightmost hue stays just under 360 degrees.
        return Color.HSVToColor(new float[]{360 * Math.min(fx, 0.999f), saturation, value});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (spectrum == null) {
            int[] pixels = new int[COLUMNS * ROWS];
            for (int row = 0; row < ROWS; row++) {
                for (int column = 0; column < COLUMNS; column++) {
                    // Sampling at pixel centres, (i + 0.5) / n, keeps the first and last rows and
                    // columns off the exact edges of the range.
                    pixels[row * COLUMNS + column] =
                            colorAt((column + 0.5f) / COLUMNS, (row + 0.5f) / ROWS);
                }
            }
            spectrum = Bitmap.createBitmap(pixels, COLUMNS, ROWS, Bitmap.Config.ARGB_8888);
        }
        paint.setColor(color);
        canvas.drawRect(0, 0, getWidth(), stripHeight(), paint);
        canvas.drawBitmap(spectrum, null, new Rect(0, stripHeight(), getWidth(), getHeight()), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY() - stripHeight();
        float height = getHeight() - stripHeight();
        // Touches on the strip or below the view are ignored, and a zero width is rejected before
        // the division. Returning true consumes the touch, so the later move events arrive and a
        // drag keeps updating the colour.
        if (y >= 0 && y <= height && getWidth() > 0) {
            // x is clamped to 0 to 1, because a drag can go past either side of the view.
            float fx = Math.max(0, Math.min(1, event.getX() / getWidth()));
            setColor(colorAt(fx, y / height));
        }
        return true;
    }
}
