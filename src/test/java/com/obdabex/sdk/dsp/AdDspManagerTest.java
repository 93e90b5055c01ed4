/*
 * Runs AdDspManager.preLoad and AdDspConfig.parseFromJson on the configs that ServedTest serves.
 * It checks the channel each config yields, that channel's slot and app ids, the configFail path,
 * and the single report a pick sends. Every preLoad waits through runUntil, which pumps the main
 * looper so that posted callbacks run.
 */
package com.obdabex.sdk.dsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdDspManagerTest extends ServedTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Gives the config that preLoad picked, or "fail" when it ended in configFail. */
    private Object preLoad(String configId) throws InterruptedException {
        // The AtomicReference makes a value set by whichever thread runs the callback visible to
        // the polling loop; null means no answer yet.
        AtomicReference<Object> result = new AtomicReference<Object>();
        new AdDspManager(context).preLoad(context, configId, new BaseDspListener.ConfigListener() {
            public void configSuccess(AdDspConfig info) {
                result.set(info);
            }

            public void configFail(String reason) {
                result.set("fail");
            }
        });
        runUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void picksChannelByPercentages() throws Exception {
        AdDspConfig gdt = (AdDspConfig) preLoad(GDT);
        assertEquals(AdChannel.GDT, gdt.adChannel);
        assertEquals("8863364436303842593", gdt.adslot_id);
        assertEquals("1101152570", gdt.app_id);

        // The obdabex config gives GDT -1 and Obdabex 100, and none gives both -1; the first is
        // expected to pick Obdabex and the second to end in configFail.
        AdDspConfig obdabex = (AdDspConfig) preLoad(OBDABEX);
        assertEquals(AdChannel.Obdabex, obdabex.adChannel);
        assertEquals("o1", obdabex.adslot_id);

        assertEquals("fail", preLoad(NONE));
    }

    @Test
    public void everyDrawPicksAConfiguredChannel() throws Exception {
        JSONObject halves = new JSONObject("{\"channel_array\":[{\"channel\":\"gdt\",\"percentage\":50},"
                + "{\"channel\":\"obdabex\",\"percentage\":50}]}");
        JSONObject obdabexOnly = new JSONObject("{\"channel_array\":[{\"channel\":\"obdabex\",\"adslot_id\":\"o1\"}]}");
        Set<AdChannel> picked = new HashSet<AdChannel>();
        // A lone channel with no percentage is expected on every draw, and 200 draws of the 50/50
        // config are expected to reach both channels.
        for (int i = 0; i < 200; i++) {
            picked.add(AdDspConfig.parseFromJson(context, halves).adChannel);
            assertEquals(AdChannel.Obdabex, AdDspConfig.parseFromJson(context, obdabexOnly).adChannel);
        }
        assertEquals(Set.of(AdChannel.GDT, AdChannel.Obdabex), picked);
    }

    @Test
    public void unknownConfigIdFails() throws Exception {
        assertEquals("fail", preLoad(UNKNOWN));
    }

    @Test
    public void reportsChosenChannel() throws Exception {
        // The server is static and shared by this class's tests, so earlier reports are cleared
        // first.
        server.reports.clear();
        assertNotNull(preLoad(OBDABEX));
        runUntil(() -> !server.reports.isEmpty());
        // The pause lets a second report arrive if one is sent, so the count of 1 means something.
        // The trailing & in each match keeps a=o1 from matching a longer value.
        Thread.sleep(100);
        assertEquals(1, server.reports.size());
        String report = server.reports.get(0);
        assertTrue(report, report.contains("a=o1&") && report.contains("c=Obdabex&")
                && report.contains("pkg=" + context.getPackageName() + "&"));
    }
}
