/*
 * Loads an IntersititialAdDsp with each served config and checks when the ad shows. GDT shows as
 * soon as it is received, Obdabex shows only after loadAd, and a close event hides the Obdabex
 * view. The last test drives InterstitialAD directly to check that every load asked for early is
 * answered.
 */
package com.obdabex.sdk.dsp.dsp_out;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.RecordingListener;
import com.obdabex.sdk.dsp.ServedTest;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntersititialAdDspTest extends ServedTest {
    private final List<String> events = new ArrayList<String>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final IntersititialAdDsp interstitial = new IntersititialAdDsp(activity, new Listener());

    class Listener extends IntersititialAdDsp.InterAdDspListener implements RecordingListener {
        public List<String> events() {
            return events;
        }
    }

    @Test
    public void gdtInterstitialShowsOnceReceived() throws Exception {
        interstitial.loadIntersititial(activity, GDT);
        runUntil(() -> events.contains("show"));
        assertEquals(List.of("ready", "show"), events);
    }

    @Test
    public void secondLoadWithKeptConfigShowsAgain() throws Exception {
        interstitial.loadIntersititial(activity, GDT);
        runUntil(() -> events.contains("show"));
        // A second load with the same id is expected to give a second ready and show, so the wait
        // is for four events.
        interstitial.loadIntersititial(activity, GDT);
        runUntil(() -> events.size() == 4);
        assertEquals(List.of("ready", "show", "ready", "show"), events);
    }

    @Test
    public void obdabexInterstitialShowsOnLoadAdAndHidesOnEvent() throws Exception {
        interstitial.loadIntersititial(activity, OBDABEX);
        runUntil(() -> events.contains("ready"));
        assertEquals(List.of("ready"), events);
        interstitial.loadAd();
        // The show is posted to the main looper, so it is recorded only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "show"), events);

        new IntersititialAdDspObdabexListener(interstitial).onEvent("close");
        // adObject holds the Obdabex AdView here, and the close event leaves it GONE.
        assertEquals(View.GONE, ((AdView) interstitial.adObject).getVisibility());
    }

    @Test
    public void loadsAskedForBeforeCoreExistsAreReplayed() {
        List<String> received = new ArrayList<String>();
        InterstitialAD ad = new InterstitialAD(activity, "1101152570", "slot");
        ad.setADListener(new InterstitialADListener() {
            public void onADReceive() {
                received.add("receive");
            }

            public void onNoAD(int errorCode) {
            }

            public void onADOpened() {
            }

            public void onADExposure() {
            }

            public void onADClicked() {
            }

            public void onADLeftApplication() {
            }

            public void onADClosed() {
            }
        });
        // Both loadAD calls come before the looper has run; after one idle, each is expected to
        // produce its own onADReceive.
        ad.loadAD();
        ad.loadAD();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("receive", "receive"), received);
    }
}
