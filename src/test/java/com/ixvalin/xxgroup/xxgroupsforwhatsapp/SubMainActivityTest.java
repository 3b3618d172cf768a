/*
 * Opens SubMainActivity directly with hand-built intents and checks it through its views and the
 * intents it records. open, row, rowText and join are the helpers HomeTest also uses. open refuses
 * the advertising-id bind and then fully sets up the activity. join clicks a row's join button and
 * returns the intent that click started. waitFor covers work that ends off the main thread. The
 * back-press tests rely on a counter held by Session, so each one sets or reads it explicitly.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/** Jobs 3 to 7: the category's links, join, share, the banner and the back press. */
@RunWith(RobolectricTestRunner.class)
public class SubMainActivityTest {

    static SubMainActivity open(Intent intent) {
        AppStart.withoutPlayServices();
        return Robolectric.buildActivity(SubMainActivity.class, intent).setup().get();
    }

    static View row(SubMainActivity activity, int i) {
        // getChildAt returns only laid-out rows, so i must be a row currently on screen.
        return ((RecyclerView) activity.findViewById(R.id.recycleView)).getChildAt(i);
    }

    static String rowText(SubMainActivity activity, int i) {
        return ((TextView) row(activity, i).findViewById(R.id.textGroupList)).getText().toString();
    }

    static Intent join(SubMainActivity activity, int i) {
        row(activity, i).findViewById(R.id.btnJoin).performClick();
        // The recorded intent is consumed here, so the result is null when the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds; the ad SDK answers from its own threads. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, and idles the main looper on
        // each pass so callbacks posted from other threads run. The final assert fails if the
        // condition never held.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    @Test
    public void listsEveryLinkOfTheFileShuffledWithTitleAndAlternatingIcons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity's own reader is used on a bare instance that was never created, to collect
        // every url in the raw first file as the expected set.
        JSONArray file = new JSONArray(new SubMainActivity().readTextFile(context.getResources().openRawResource(R.raw.first)));
        Set<String> links = new HashSet<String>();
        for (int i = 0; i < file.length(); i++)
            links.add(file.getJSONObject(i).getString("url"));

        SubMainActivity activity = open(new Intent().putExtra("Position", 1));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleView);
        assertEquals(file.length(), list.getAdapter().getItemCount());
        Set<String> shown = new HashSet<String>();
        for (int i = 0; i < file.length(); i++) {
            // Titles number from 1 and follow the category for position 1, so row 0 reads "Desi
            // girls groups 1".
            assertEquals("Desi girls groups " + (i + 1), rowText(activity, i));
            int icon = i % 2 == 0 ? R.drawable.near_you_groups : R.drawable.desi_groups;
            // Drawables are compared by constant state, because each getDrawable call returns a
            // new object.
            assertEquals(context.getResources().getDrawable(icon).getConstantState(),
                    ((ImageView) row(activity, i).findViewById(R.id.imgIcon)).getDrawable().getConstantState());
            shown.add(join(activity, i).getDataString());
        }
        // Links are compared as sets because the list shows them in shuffled order.
        assertEquals(links, shown);
    }

    @Test
    public void joinViewsTheRowsLinkOrToastsWhenNoAppTakesIt() {
        SubMainActivity activity = open(new Intent());
        Intent view = join(activity, 0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://example.org/"));

        // With this check on, a start that nothing resolves fails, and the activity shows the
        // toast instead of starting anything.
        shadowOf(activity.getApplication()).checkActivities(true);
        row(activity, 1).findViewById(R.id.btnJoin).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle this request."));
    }

    @Test
    public void shareOffersTheRowsLinkAndTheStoreLink() {
        SubMainActivity activity = open(new Intent());
        // The row's link is taken from its join intent first, since the share text is only checked
        // to contain it.
        String link = join(activity, 2).getDataString();
        row(activity, 2).findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(link));
        // The text must end with the store details query for this package name.
        assertTrue(text.endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void bannerIsLoadedInItsContainer() throws Exception {
        // The SDK waits between banner requests by the clock, which Robolectric holds still across
        // tests: let an hour pass since any earlier one. Its request runs on an AsyncTask, held
        // until the listener below is set.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        final List<Runnable> requests = new ArrayList<Runnable>();
        // Tasks are collected in the list instead of run. The override is cleared right after the
        // build, so later AsyncTasks run normally.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        SubMainActivity activity = open(new Intent());
        ShadowPausedAsyncTask.overrideExecutor(null);
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.banner_container);
        // The banner is the container's first child, put there by the activity.
        AdView banner = (AdView) container.getChildAt(0);
        // The ad service is absent here, so a load ends in the error callback.
        final AdError[] error = new AdError[1];
        banner.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                error[0] = adError;
            }
        });
        for (Runnable request : requests)
            new Thread(request).start();
        // Reaching onError is the pass condition, because it only fires once a load request has
        // run.
        waitFor(() -> error[0] != null);
    }

    @Test
    public void everySecondBackPressTriesTheInterstitialOnline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SubMainActivity first = open(new Intent());
        // The first press closes the screen at once and leaves the counter at 1.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals(1, Session.getAdCounter(context));

        SubMainActivity second = open(new Intent());
        // The second press resets the counter to 0. While online it shows a loader dialog and
        // closes only after the interstitial attempt ends.
        second.onBackPressed();
        assertEquals(0, Session.getAdCounter(context));
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        ViewGroup content = (ViewGroup) loader.findViewById(android.R.id.content);
        // The dialog's content holds a layout whose first child is the ProgressBar.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof ProgressBar);
        // Finishing comes later from the ad path, so it is awaited, and the loader must be
        // dismissed by then.
        waitFor(second::isFinishing);
        assertFalse(loader.isShowing());
    }

    @Test
    public void secondBackPressOfflineJustCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // Starting the counter at 1 makes the next press count as the second one without opening a
        // first activity.
        Session.setAdCounter(context, 1);
        SubMainActivity activity = open(new Intent());
        // The network is removed after open, so it is the check at press time that sees no
        // connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Offline, no loader is shown, yet the counter still resets.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, Session.getAdCounter(context));
    }
}
