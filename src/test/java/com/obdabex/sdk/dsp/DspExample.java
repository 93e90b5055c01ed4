/*
 * All four loads start before the main looper is pumped, so their fetches overlap and each
 * callback prints when its posted work runs. The closing loops first pump the looper in real time
 * and then advance its clock so that timed splash steps fire. Only after that are the server's
 * reports read.
 */
package com.obdabex.sdk.dsp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obdabex.sdk.NativeSize;
import com.obdabex.sdk.dsp.dsp_out.AdDspInfo;
import com.obdabex.sdk.dsp.dsp_out.BannerAdDsp;
import com.obdabex.sdk.dsp.dsp_out.InitialAdDsp;
import com.obdabex.sdk.dsp.dsp_out.IntersititialAdDsp;
import com.obdabex.sdk.dsp.dsp_out.NativeAdDsp;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AdServer;

/**
 * The example, not a test: loads a banner, a splash, an interstitial and native ads for one
 * config id from stubs/config and prints every listener callback and each report.
 * Run: mvn -q test -Dtest=DspExample -Dconfig=gdt (or obdabex, split, or an unknown id).
 */
@RunWith(RobolectricTestRunner.class)
public class DspExample {
    private static void print(String line) {
        System.out.println(line);
    }

    @Test
    public void run() throws Exception {
        // The config id comes from the config system property and defaults to gdt; it names a file
        // in the served folder.
        String configId = System.getProperty("config", "gdt");
        // The relative path is resolved against the working directory, so the run must start where
        // stubs/config exists.
        AdServer server = new AdServer(Paths.get("stubs/config"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BannerAdDsp banner = new BannerAdDsp(activity, new BannerAdDsp.BannerAdDspListener() {
            public void onAdReady() { print("banner onAdReady"); }
            public void onAdShow(JSONObject obj) { print("banner onAdShow " + obj); }
            public void onAdClick(JSONObject obj) { print("banner onAdClick " + obj); }
            public void onAdFailed(DspFailInto result) { print("banner onAdFailed " + result); }
        });
        activity.setContentView(banner);
        banner.loadBanner(activity, configId);

        FrameLayout container = new FrameLayout(activity);
        new InitialAdDsp(activity, container, new InitialAdDsp.InitialAdDspListener() {
            public void onAdReady() { print("splash onAdReady"); }
            public void onAdShow(JSONObject obj) { print("splash onAdShow " + obj); }
            public void onAdClick(JSONObject obj) { print("splash onAdClick " + obj); }
            public void onAdFailed(DspFailInto result) { print("splash onAdFailed " + result); }
            public void onAdPresent() { print("splash onAdPresent"); }
            public void onADTick(long millisUntilFinished) { print("splash onADTick " + millisUntilFinished); }
            public void onAdsDismissed() { print("splash onAdsDismissed"); }
        }).loadInitial(activity, configId);

        // A one-element array lets the listener reach the object it is passed to, since the
        // anonymous class can capture only effectively final locals. The slot is filled before the
        // looper runs any callback.
        IntersititialAdDsp[] interstitial = new IntersititialAdDsp[1];
        interstitial[0] = new IntersititialAdDsp(activity, new IntersititialAdDsp.InterAdDspListener() {
            public void onAdReady() {
                print("interstitial onAdReady, calling loadAd()");
                // The Obdabex interstitial waits for loadAd before it shows, while the GDT one
                // shows by itself once received, as IntersititialAdDspTest expects.
                interstitial[0].loadAd();
            }
            public void onAdShow(JSONObject obj) { print("interstitial onAdShow " + obj); }
            public void onAdClick(JSONObject obj) { print("interstitial onAdClick " + obj); }
            public void onAdFailed(DspFailInto result) { print("interstitial onAdFailed " + result); }
        });
        interstitial[0].loadIntersititial(activity, configId);

        new NativeAdDsp(activity, new NativeSize(640, 320), new NativeAdDsp.NativeAdDspListener() {
            public void onNativeReady(List<AdDspInfo> list) {
                for (AdDspInfo info : list) {
                    print("native onNativeReady: " + info.getTitle() + " | " + info.getDesc1() + " | "
                            + info.getImgurl() + " | " + info.getWidth() + "x" + info.getHeight());
                }
                // Registering a fresh view with onclicked and then posting its click queues the
                // click behind whatever registration queued, so the show report comes before the
                // click report.
                View view = new View(activity);
                list.get(0).onclicked(activity, view);
                new Handler(Looper.getMainLooper()).post(() -> {
                    print("native: clicking the first ad's view");
                    view.performClick();
                });
            }
            public void onAdReady() { print("native onAdReady"); }
            public void onAdShow(JSONObject obj) { print("native onAdShow " + obj); }
            public void onAdClick(JSONObject obj) { print("native onAdClick " + obj); }
            public void onAdFailed(DspFailInto result) { print("native onAdFailed " + result); }
        }).loadNative(configId);

        // 200 rounds of an idle plus a 10 ms sleep give the background fetches about two seconds
        // of wall time to answer and to run their posted callbacks.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Advancing the looper clock by 6 s lets timed steps run, such as the Obdabex splash
        // dismissal that is due 5 s after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (String report : server.reports) {
            print("report server got: " + report);
        }
        server.stop();
    }
}
