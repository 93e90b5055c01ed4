/*
 * Builds NativeAD and NativeMediaAD with the same listener, and sets the browser type and confirm
 * policy and asks for 3 ads before the main looper runs. It then idles the looper once and checks
 * what assertHandedOn finds. The listener records the size of each loaded list, so List.of(3)
 * means exactly one load of three ads arrived.
 */
package com.qq.e.ads.nativ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.qq.e.comm.pi.NativeADDelegate;
import com.qq.e.comm.pi.POFactoryImpl.NativeCore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings and loads asked for before a core exists reach it once NativeAD$1$1 or NativeMediaAD$1$1 has run. */
@RunWith(RobolectricTestRunner.class)
public class NativeADTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> loaded = new ArrayList<Integer>();
    private final NativeAD.NativeAdListener listener = new NativeAD.NativeAdListener() {
        public void onADLoaded(List<NativeADDataRef> list) {
            loaded.add(list.size());
        }

        public void onNoAD(int errorCode) {
        }

        public void onADStatusChanged(NativeADDataRef ad) {
        }

        public void onADError(NativeADDataRef ad, int errorCode) {
        }
    };

    /**
     * The field that is read is cast to NativeCore so that the settings it received can be
     * compared.
     */
    private void assertHandedOn(NativeADDelegate core) {
        assertEquals(BrowserType.Inner, ((NativeCore) core).browserType);
        assertEquals(DownAPPConfirmPolicy.NOConfirm, ((NativeCore) core).policy);
        assertEquals(List.of(3), loaded);
    }

    @Test
    public void nativeADCoreGetsWhatWasAskedBeforeIt() {
        NativeAD ad = new NativeAD(context, "1101152570", "slot", listener);
        ad.setBrowserType(BrowserType.Inner);
        ad.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        ad.loadAD(3);
        // The field is expected to stay null until the main looper idles, so the settings and the
        // load must be held until then.
        assertNull(ad.a_3);
        shadowOf(Looper.getMainLooper()).idle();
        assertHandedOn(ad.a_3);
    }

    @Test
    public void nativeMediaADCoreGetsWhatWasAskedBeforeIt() {
        NativeMediaAD ad = new NativeMediaAD(context, "1101152570", "slot", listener);
        ad.setBrowserType(BrowserType.Inner);
        ad.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        ad.loadAD(3);
        // This repeats the check for NativeMediaAD, read through its field e.
        assertNull(ad.e);
        shadowOf(Looper.getMainLooper()).idle();
        assertHandedOn(ad.e);
    }
}
