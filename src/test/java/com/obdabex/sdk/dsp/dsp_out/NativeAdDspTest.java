/*
 * Loads NativeAdDsp with the served configs. It checks that each ad reaches onNativeReady as an
 * AdDspInfo whose getters mirror the channel's own ad object, which is kept in nativeAd. The
 * Obdabex ad's view must report show and then click once it is registered through onclicked.
 */
package com.obdabex.sdk.dsp.dsp_out;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.obdabex.sdk.NativeAds;
import com.obdabex.sdk.NativeSize;
import com.obdabex.sdk.dsp.RecordingListener;
import com.obdabex.sdk.dsp.ServedTest;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NativeAdDspTest extends ServedTest {
    private final List<String> events = new ArrayList<String>();
    private final List<AdDspInfo> ads = new ArrayList<AdDspInfo>();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The native loader is given the application context rather than an activity, along with the
     * 640x320 size that the Obdabex ad is expected to report back.
     */
    private final NativeAdDsp nativeAd = new NativeAdDsp(context, new NativeSize(640, 320), new Listener());

    class Listener implements NativeAdDsp.NativeAdDspListener, RecordingListener {
        public List<String> events() {
            return events;
        }

        public void onNativeReady(List<AdDspInfo> list) {
            ads.addAll(list);
        }
    }

    @Test
    public void gdtAdsArriveAsAdDspInfo() throws Exception {
        nativeAd.loadNative(GDT);
        runUntil(() -> !ads.isEmpty());
        assertEquals(5, ads.size());
        for (AdDspInfo info : ads) {
            // nativeAd keeps the GDT object, so each getter can be checked against it; getLogourl
            // is expected to mirror the icon url.
            NativeADDataRef gdt = (NativeADDataRef) info.nativeAd;
            assertEquals(gdt.getTitle(), info.getTitle());
            assertEquals(gdt.getIconUrl(), info.getLogourl());
            assertEquals(gdt.getImgUrl(), info.getImgurl());
            assertEquals(gdt.getDesc(), info.getDesc1());
        }
    }

    @Test
    public void obdabexAdArrivesAsAdDspInfoAndItsViewReportsClick() throws Exception {
        nativeAd.loadNative(OBDABEX);
        runUntil(() -> !ads.isEmpty());
        assertEquals(1, ads.size());
        AdDspInfo info = ads.get(0);
        NativeAds obdabex = (NativeAds) info.nativeAd;
        assertEquals(obdabex.getTitle(), info.getTitle());
        assertEquals(obdabex.getImgUrl(), info.getImgurl());
        assertEquals(obdabex.getDesc1(), info.getDesc1());
        assertEquals(640, info.getWidth());
        assertEquals(320, info.getHeight());

        View view = new View(context);
        info.onclicked(context, view);
        // Idling runs the show that registration posts, and the click is then reported at once,
        // giving show then click with no ready recorded.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(List.of("show", "click"), events);
    }

    @Test
    public void secondLoadWithKeptConfigGivesAdsAgain() throws Exception {
        nativeAd.loadNative(OBDABEX);
        runUntil(() -> ads.size() == 1);
        // A second load for the same id must deliver one more ad, raising the count from 1 to 2.
        nativeAd.loadNative(OBDABEX);
        runUntil(() -> ads.size() == 2);
    }
}
