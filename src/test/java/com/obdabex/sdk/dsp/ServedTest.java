/*
 * Writes the test configs to a temporary folder once per class and serves them through AdServer.
 * Subclasses load configs by the id constants, each of which names a file written in startServer,
 * and wait with runUntil.
 */
package com.obdabex.sdk.dsp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AdServer;

/** Serves the tests' configs from the stand-in AdServer, which stubs/hosts puts on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedTest {
    /** Picks GDT; its encoded text holds a '_', which only URL-safe decoding reads. */
    public static final String GDT = "gdt";
    public static final String OBDABEX = "obdabex";
    /**
     * gdt-without-slot leaves out the GDT adslot_id; the banner and splash tests expect it to fail
     * with code 501.
     */
    public static final String GDT_WITHOUT_SLOT = "gdt-without-slot";
    public static final String NONE = "none";
    public static final String UNKNOWN = "unknown";

    /**
     * The field is static, so every test in a class shares one server, and startServer and
     * stopServer bound its life.
     */
    protected static AdServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        Path dir = Files.createTempDirectory("configs");
        Files.writeString(dir.resolve(GDT + ".json"), "{\"channel_array\":[{\"channel\":\"gdt\",\"percentage\":100,"
                + "\"app_id\":\"1101152570\",\"adslot_id\":\"8863364436303842593\",\"name\":\"开屏广告\"},"
                + "{\"channel\":\"obdabex\",\"percentage\":100}]}");
        Files.writeString(dir.resolve(OBDABEX + ".json"), channels(-1, 100));
        Files.writeString(dir.resolve(NONE + ".json"), channels(-1, -1));
        Files.writeString(dir.resolve(GDT_WITHOUT_SLOT + ".json"), "{\"channel_array\":["
                + "{\"channel\":\"gdt\",\"percentage\":100,\"app_id\":\"1101152570\"},{\"channel\":\"obdabex\"}]}");
        server = new AdServer(dir);
    }

    /**
     * Builds a two-channel config with the given percentages and the slots g1 and o1; for example,
     * channels(-1, 100) is the obdabex file.
     */
    private static String channels(int gdt, int obdabex) {
        return "{\"channel_array\":[{\"channel\":\"gdt\",\"percentage\":" + gdt + ",\"adslot_id\":\"g1\"},"
                + "{\"channel\":\"obdabex\",\"percentage\":" + obdabex + ",\"adslot_id\":\"o1\"}]}";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds, while the SDK's threads fetch and report. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds with a 10 ms sleep each, so about five seconds pass before the
        // timed out assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
        // One more idle runs the tasks posted by the step that made done true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
