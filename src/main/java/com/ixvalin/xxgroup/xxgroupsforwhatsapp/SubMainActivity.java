/*
 * Shows a shuffled list of group links for the category tapped on the home grid, with a banner ad
 * at the bottom. onCreate reads the "Position" extra, loads URLs from a raw JSON resource, picks a
 * title prefix for that position and hands both to SubMainAdapter. Back presses go through a
 * counter stored by Session that shows an interstitial on every second press when a network is
 * present, then the activity finishes. Both ad objects are created in onCreate and released in
 * onDestroy, so onCreate must run before either is used.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;

import com.ixvalin.xxgroup.xxgroupsforwhatsapp.adapter.SubMainAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdActivity;
import com.facebook.ads.InterstitialAdListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubMainActivity extends AppCompatActivity {

    int clickPosition;
    RecyclerView recycleView;
    SubMainAdapter subMainAdapter;
    private AdView adView;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_main);

        recycleView = findViewById(R.id.recycleView);

        // Falls back to 0, the first category, when the extra is missing.
        clickPosition = getIntent().getIntExtra("Position", 0);

        // Only created here; it is loaded and shown later by DisplayLoaderWithAd after the
        // back-press counter fires.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        displayBottomBannerAd();


        List<String> list = new ArrayList<String>();
        // The resource is expected to be a JSON array of objects with a "url" string each. If
        // parsing fails, the list keeps the URLs added before the failure, possibly none, and the
        // screen still builds.
        String jsonString = readTextFile(getResources().openRawResource(R.raw.first));
        try {
            JSONArray groups = new JSONArray(jsonString);

            for (int i = 0; i < groups.length(); i++) {
                JSONObject c = groups.getJSONObject(i);

                String url = c.getString("url");

                list.add(url);
            }
            // Shuffled each time onCreate runs, so the order and the numbering in the labels
            // change between visits.
            Collections.shuffle(list);

        } catch (JSONException e) {
            e.printStackTrace();

        }


        String strPreName = "";

        // Position 0 is handled apart from the chain below. Positions outside 0 to 13 keep the
        // empty prefix, so their rows show only a number.
        if (clickPosition == 0)
            strPreName = "Local girls groups";

        if (clickPosition == 1)
            strPreName = "Desi girls groups";
        else if (clickPosition == 2)
            strPreName = "Hot girls groups";
        else if (clickPosition == 3)
            strPreName = "Indian girls groups";
        else if (clickPosition == 4)
            strPreName = "Punjabi girls groups";
        else if (clickPosition == 5)
            strPreName = "Kerala girls groups";
        else if (clickPosition == 6)
            strPreName = "Lahor girls groups";
        else if (clickPosition == 7)
            strPreName = "Thailand girls groups";
        else if (clickPosition == 8)
            strPreName = "Pakistani girls groups";
        else if (clickPosition == 9)
            strPreName = "Brazil girls groups";
        else if (clickPosition == 10)
            strPreName = "Nigerian girls groups";
        else if (clickPosition == 11)
            strPreName = "USA girls groups";
        else if (clickPosition == 12)
            strPreName = "Canada girls groups";
        else if (clickPosition == 13)
            strPreName = "Australian girls groups";

        // The adapter builds row labels as prefix plus index, for example "Desi girls groups 3"
        // for the third row at position 1.
        subMainAdapter = new SubMainAdapter(this, list, clickPosition, strPreName);
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(subMainAdapter);
    }

    /**
     * Copies the stream into memory in 1024-byte chunks and decodes it with the platform default
     * charset. Any exception is swallowed, so a read error returns whatever was gathered so far,
     * possibly an empty string.
     */
    public String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte buf[] = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {

        }
        return outputStream.toString();
    }

    private void displayBottomAd() {
    }

    private void displayBottomBannerAd() {

        // The layout must contain a LinearLayout with id banner_container, or the addView call
        // below fails.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);


        adView.loadAd();

    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: every path in displayFullScreenAd ends in finish(),
        // either at once or after the interstitial loads or fails.
        displayFullScreenAd();
    }

    @Override
    protected void onDestroy() {
        // Both ads were created in onCreate, so neither is null here.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Counts any active network as online, without checking whether it is actually connected.
        return cm.getActiveNetworkInfo() != null;
    }

    private InterstitialAd interstitialAd;

    /**
     * Cycles the stored counter between 0 and 1. From stored 0 the counter becomes 1 and the
     * screen just finishes, storing 1. From stored 1 it reaches 2, resets to 0, and the ad path
     * runs if online. The counter is saved in both cases, so the cycle carries across visits to
     * this screen.
     */
    private void displayFullScreenAd() {
        // Show the interstitial on every second back press when online
        int varAdCounter = Session.getAdCounter(this);
        varAdCounter++;
        if (varAdCounter == 2) {
            varAdCounter = 0;
            if (isNetworkConnected()) {
                new DisplayLoaderWithAd().execute("");
            } else {
                finish();
            }
        } else {
            finish();
        }
        Session.setAdCounter(this, varAdCounter);
    }

    /**
     * Puts up a translucent, non-cancellable dialog, waits briefly on a background thread, then
     * loads the interstitial on the main thread. The dialog blocks the list until the load
     * succeeds or fails.
     */
    public class DisplayLoaderWithAd extends AsyncTask<String, Integer, String> {

        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new Dialog(SubMainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.transparent);
            // Not cancellable, so the user cannot close it while the ad loads. Only the error and
            // loaded callbacks dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            try {
                // A 100 ms pause so the dialog is drawn before the ad request starts.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    // On a load failure the dialog is dismissed and the screen closes, so back
                    // still works without an ad.
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    dialog.dismiss();
                    // The activity finishes before show(), so this list does not come back after
                    // the interstitial is closed.
                    finish();
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");
                    finish();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");

                }
            };

            interstitialAd.setAdListener(interstitialAdListener);
            // The listener must be set before loadAd so the loaded or error callback reaches it.
            interstitialAd.loadAd();

        }
    }

}
