/*
 * Application subclass that adds nothing beyond the base onCreate.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
