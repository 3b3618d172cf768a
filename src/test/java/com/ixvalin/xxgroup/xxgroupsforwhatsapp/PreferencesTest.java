/*
 * Exercises two persistence helpers against the Robolectric application context: CommonClass's ad
 * display flag and the utill store. Values written through one utill instance are read back
 * through a fresh one, so they must live in shared storage rather than in fields. One test pins
 * each getter's fallback, and the last shows that different setters write to the same key.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

/** Jobs 8 and 9: the ad display flag and the "appdata" store. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void displayAdFlagIsTrueUntilSet() {
        // The flag reads true before anything is set; Robolectric resets application state between
        // tests, so test order does not matter.
        assertTrue(CommonClass.getDisplayAd(context));
        CommonClass.setDisplayAd(context, false);
        assertFalse(CommonClass.getDisplayAd(context));
    }

    @Test
    public void appDataRoundTripsByKey() {
        utill store = new utill(context);
        Set<String> ads = Collections.singleton("x");
        // addPage takes the value before the key, unlike the other setters.
        store.addPage(3, "page");
        store.addCredit("credit", 7);
        store.addStart("start", "s");
        store.addDay("day", "d");
        store.addFirst("first", "f");
        store.addCopy("copy", "c");
        store.setAds1("ads1", ads);
        store.setAds2("ads2", ads);

        // A second instance proves that the values reached storage and were not only held by the
        // first object.
        utill again = new utill(context);
        assertEquals(3, again.getPage("page"));
        assertEquals(7, again.getCredit("credit"));
        assertEquals("s", again.getStart("start"));
        assertEquals("d", again.getDay("day"));
        assertEquals("f", again.getFirst("first"));
        assertEquals("c", again.getCopy("copy"));
        assertEquals(ads, again.getAds1("ads1"));
        assertEquals(ads, again.getAds2("ads2"));
    }

    @Test
    public void appDataDefaultsForMissingKeys() {
        utill store = new utill(context);
        // Fallbacks differ by getter: 0 for page and credit, the string "0" for start and day,
        // "first" and "a" for first and copy, and null for both sets.
        assertEquals(0, store.getPage("none"));
        assertEquals(0, store.getCredit("none"));
        assertEquals("0", store.getStart("none"));
        assertEquals("0", store.getDay("none"));
        assertEquals("first", store.getFirst("none"));
        assertEquals("a", store.getCopy("none"));
        assertNull(store.getAds1("none"));
        assertNull(store.getAds2("none"));
    }

    @Test
    public void settersOnOneKeyOverwriteEachOther() {
        utill store = new utill(context);
        store.addStart("key", "start");
        store.addDay("key", "day");
        // addDay overwrote the value that addStart stored under the same key, so callers must keep
        // keys distinct across these setters.
        assertEquals("day", store.getStart("key"));
    }
}
