/*
 * Wraps one private preferences file and gives each caption property a getter with a default and a
 * setter. Every value is stored as a string and parsed where it is read, as Set_Photos.caption
 * does with Integer.parseInt and Color.parseColor. A setter must therefore be given text those
 * readers accept: digits for positions and sizes, and a colour string for borders.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The top and bottom captions' styles, kept as strings in SharedPreferences. Positions index
 * Tab1Activity's font arrays (0 to 26), text sizes run 0 to 50 and border sizes 0 to 15, and
 * border colours are "#RRGGBB".
 */
public class Store_Pref {
    private final SharedPreferences prefs;

    public Store_Pref(Context context) {
        prefs = context.getSharedPreferences("Store_Pref", Context.MODE_PRIVATE);
    }

    /**
     * Every accessor goes through these two helpers, so all keys live in the single file named
     * "Store_Pref".
     */
    private String get(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    private void set(String key, String value) {
        // commit writes synchronously, so a value set on a style screen is already stored when
        // Set_Photos redraws on that screen's return.
        prefs.edit().putString(key, value).commit();
    }

    /**
     * The defaults hold until a setter first runs: font index 0, text size 30, border 3 and a
     * black border.
     */
    public String get_top_pos() { return get("top_pos", "0"); }
    public void set_top_pos(String value) { set("top_pos", value); }
    public String get_bottom_pos() { return get("bottom_pos", "0"); }
    public void set_bottom_pos(String value) { set("bottom_pos", value); }

    /**
     * The style name is stored beside the position, but Set_Photos chooses the font from the
     * position alone.
     */
    public String get_top_style() { return get("top_style", "aabohi"); }
    public void set_top_style(String value) { set("top_style", value); }
    public String get_bottom_style() { return get("bottom_style", "aabohi"); }
    public void set_bottom_style(String value) { set("bottom_style", value); }

    public String get_top_text_size() { return get("top_text_size", "30"); }
    public void set_top_text_size(String value) { set("top_text_size", value); }
    public String get_bottom_text_size() { return get("bottom_text_size", "30"); }
    public void set_bottom_text_size(String value) { set("bottom_text_size", value); }

    public String get_top_border_size() { return get("top_border_size", "3"); }
    public void set_top_border_size(String value) { set("top_border_size", value); }
    public String get_bottom_border_size() { return get("bottom_border_size", "3"); }
    public void set_bottom_border_size(String value) { set("bottom_border_size", value); }

    public String get_top_text_border_color() { return get("top_text_border_color", "#000000"); }
    public void set_top_text_border_color(String value) { set("top_text_border_color", value); }
    public String get_bottom_text_border_color() { return get("bottom_text_border_color", "#000000"); }
    public void set_bottom_text_border_color(String value) { set("bottom_text_border_color", value); }
}
