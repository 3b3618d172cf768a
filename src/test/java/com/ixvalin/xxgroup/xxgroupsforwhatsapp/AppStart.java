/*
 * Plays the launcher's part under Robolectric. It asks the package manager for the package's
 * launch intent, loads the activity class that intent names, runs that activity through setup, and
 * prints every visible text in its view tree. Other tests reuse launch and withoutPlayServices, so
 * every screen they open starts with the advertising-id bind refused.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): plays the phone's part. It launches the app through the manifest's launcher
 * filter and prints each text the home screen shows, one a line.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** A phone without Google Play services: the ad SDK's advertising-id bind is refused. */
    static void withoutPlayServices() {
        Application application = RuntimeEnvironment.getApplication();
        // The shadow application marks this action as unbindable, so a bind for it is refused. It
        // has to run before the activity is built to affect the SDK's startup.
        shadowOf(application).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    static Activity launch() throws Exception {
        withoutPlayServices();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The class comes from the resolved component, so the test follows whatever activity the
        // manifest marks as launcher rather than naming one.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its views are
        // laid out when it returns.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        print(launch().getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown skips views that are hidden themselves or sit under a hidden parent.
        if (view instanceof TextView && view.isShown())
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
