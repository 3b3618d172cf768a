/*
 * Keeps an ad-display flag in the app's default shared preferences, written by setDisplayAd and
 * read back by getDisplayAd. A stored value of true is returned when nothing has been written yet.
 * The static field strIsDisplayAd is separate: neither method reads or updates it.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CommonClass {
    public static boolean strIsDisplayAd=true;

    public static void setDisplayAd(Context ctx, boolean strSharedPrefs) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("strIsDisplayAd", strSharedPrefs);
        // commit() writes synchronously, so a getDisplayAd call made right after sees the new
        // value.
        editor.commit();
    }

    public static boolean getDisplayAd(Context ctx) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPreferences.getBoolean("strIsDisplayAd", true);
    }
}
