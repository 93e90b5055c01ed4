/*
 * Loads a BannerAdDsp with each served config and checks the recorded listener events. It covers
 * which view is added, the click report, the 501 failure and the Obdabex fallback for an unknown
 * id.
 */
package com.obdabex.sdk.dsp.dsp_out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.RecordingListener;
import com.obdabex.sdk.dsp.ServedTest;
import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BannerAdDspTest extends ServedTest {
    private final List<String> events = new ArrayList<String>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance per test, so each test gets a fresh banner and an empty events
     * list.
     */
    private final BannerAdDsp banner = new BannerAdDsp(activity, new Listener());

    class Listener extends BannerAdDsp.BannerAdDspListener implements RecordingListener {
        public List<String> events() {
            return events;
        }
    }

    @Test
    public void gdtBannerShowsAndReportsClick() throws Exception {
        banner.loadBanner(activity, GDT);
        runUntil(() -> events.contains("show"));
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        banner.getChildAt(0).performClick();
        // Idling runs whatever the click posted before the events are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "show", "click"), events);
    }

    @Test
    public void gdtBannerWithoutSlotFailsWithCode() throws Exception {
        banner.loadBanner(activity, GDT_WITHOUT_SLOT);
        runUntil(() -> !events.isEmpty());
        assertEquals(List.of("failed UNKNOWN 501"), events);
    }

    @Test
    public void failedConfigFallsBackToObdabex() throws Exception {
        // An id with no served config is expected to fall back to an Obdabex AdView, with ready
        // and show recorded but no failure.
        banner.loadBanner(activity, UNKNOWN);
        runUntil(() -> events.contains("show"));
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(List.of("ready", "show"), events);
    }
}
