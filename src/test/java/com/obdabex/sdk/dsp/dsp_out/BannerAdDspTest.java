package com.obdabex.sdk.dsp.dsp_out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.DspFailInto;
import com.obdabex.sdk.dsp.ServedTest;
import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BannerAdDspTest extends ServedTest {
    private final List<String> events = new ArrayList<String>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BannerAdDsp banner = new BannerAdDsp(activity, new BannerAdDsp.BannerAdDspListener() {
        public void onAdReady() {
            events.add("ready");
        }

        public void onAdShow(JSONObject obj) {
            events.add("show");
        }

        public void onAdClick(JSONObject obj) {
            events.add("click");
        }

        public void onAdFailed(DspFailInto result) {
            events.add("failed " + result.fail_desc);
        }
    });

    @Test
    public void gdtBannerShowsAndReportsClick() throws Exception {
        banner.loadBanner(activity, GDT);
        runUntil(() -> events.contains("show"));
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        banner.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "show", "click"), events);
    }

    @Test
    public void gdtBannerWithoutSlotFailsWithCode() throws Exception {
        banner.loadBanner(activity, GDT_WITHOUT_SLOT);
        runUntil(() -> !events.isEmpty());
        assertEquals(List.of("failed 501"), events);
    }

    @Test
    public void failedConfigFallsBackToObdabex() throws Exception {
        banner.loadBanner(activity, UNKNOWN);
        runUntil(() -> events.contains("show"));
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(List.of("ready", "show"), events);
    }
}
