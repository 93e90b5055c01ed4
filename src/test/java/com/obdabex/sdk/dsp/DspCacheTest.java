/*
 * Checks DspCache's stored app id: before putBaiduAppId the caller's default comes back, and after
 * it the stored value does.
 */
package com.obdabex.sdk.dsp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DspCacheTest {
    @Test
    public void keepsBaiduAppIdAndOtherwiseGivesDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // This read comes before any put, so the default path is checked first.
        assertEquals("fallback", DspCache.getBaiduAppId(context, "fallback"));
        DspCache.putBaiduAppId(context, "bd123");
        assertEquals("bd123", DspCache.getBaiduAppId(context, "fallback"));
    }
}
