/*
 * Persists a single integer counter under "AdCounter" in the default shared preferences.
 * SubMainActivity reads it, changes it and writes it back on each back press. It reads as 0 until
 * first written.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Session {

    public static void setAdCounter(Context ctx, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("AdCounter", value);
        // Written with synchronous commit, so the value read on the next back press is already
        // stored.
        editor.commit();
    }

    public static int getAdCounter(Context ctx) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPreferences.getInt("AdCounter", 0);
    }
}
