/*
 * Shared test helpers: one permission list used both to grant and to deny, and a depth-first
 * search of the view tree.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the start and the tests. */
class Screens {
    /**
     * The same array is granted before every test and denied in the denial test, so the two stay
     * in step.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_SETTINGS};

    /**
     * Grants what MainActivity asks for, so that its Dexter request ends at once: Dexter allows
     * one request at a time, and one left waiting would fail the next test's.
     */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Finds a view that the app's layouts do not name, such as the action bar's dropdown. */
    static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first in child order. The first match wins, and null comes back when
        // the tree holds none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
