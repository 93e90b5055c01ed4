/*
 * Loads an InitialAdDsp splash with each served config and checks the event order against the main
 * looper's clock. The GDT splash presents into the container and counts down. The Obdabex splash
 * shows in the splash view itself and is dismissed either by a timer or by a close event.
 */
package com.obdabex.sdk.dsp.dsp_out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.RecordingListener;
import com.obdabex.sdk.dsp.ServedTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InitialAdDspTest extends ServedTest {
    private final List<String> events = new ArrayList<String>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final InitialAdDsp splash = new InitialAdDsp(activity, container, new Listener());

    class Listener extends InitialAdDsp.InitialAdDspListener implements RecordingListener {
        public List<String> events() {
            return events;
        }

        public void onAdPresent() {
            events.add("present");
        }

        public void onADTick(long millisUntilFinished) {
            events.add("tick " + millisUntilFinished);
        }

        public void onAdsDismissed() {
            events.add("dismissed");
        }
    }

    /**
     * Advances the main looper's clock by the given time and runs every task that falls due within
     * it.
     */
    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void gdtSplashDrawsIntoContainerUntilDismissed() throws Exception {
        splash.loadInitial(activity, GDT);
        runUntil(() -> events.contains("present"));
        assertEquals(1, container.getChildCount());
        // Over 3000 ms, one tick is expected each second from 3000 down to 1000, followed by the
        // dismissal; no ready or show is recorded for GDT.
        idleFor(3000);
        assertEquals(List.of("present", "tick 3000", "tick 2000", "tick 1000", "dismissed"), events);
    }

    @Test
    public void gdtSplashWithoutSlotFailsWithCode() throws Exception {
        splash.loadInitial(activity, GDT_WITHOUT_SLOT);
        runUntil(() -> !events.isEmpty());
        assertEquals(List.of("failed 501 UNKNOWN"), events);
    }

    @Test
    public void obdabexSplashIsDismissedFiveSecondsAfterShowing() throws Exception {
        splash.loadInitial(activity, OBDABEX);
        runUntil(() -> events.contains("show"));
        assertTrue(splash.getChildAt(0) instanceof AdView);
        // At 4999 ms nothing new has happened, and the next 1 ms brings the dismissal, so it fires
        // exactly 5000 ms after the show.
        idleFor(4999);
        assertEquals(List.of("ready", "show"), events);
        idleFor(1);
        assertEquals(List.of("ready", "show", "dismissed"), events);
    }

    @Test
    public void obdabexSplashDismissedByEventIsNotDismissedAgain() throws Exception {
        splash.loadInitial(activity, OBDABEX);
        runUntil(() -> events.contains("show"));
        new InitialAdDspObdabexListener(splash).onEvent("close");
        // Waiting past the 5000 ms timer checks that the timer does not add a second dismissed
        // after the close event.
        idleFor(5000);
        assertEquals(List.of("ready", "show", "dismissed"), events);
    }
}
