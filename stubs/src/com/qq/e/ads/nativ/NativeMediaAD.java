package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.pi.NativeADDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's video native ad, which is not available here; it takes the same
 * listener type as NativeAD. Its core (e) is made on the main looper after the constructor
 * returns; loads asked for before it is ready are queued in c, and the browser type (g) and
 * download-confirm policy (h) are kept, for NativeMediaAD$1$1 to hand on. No anonymous class
 * here: its class file would clash with NativeMediaAD$1.
 */
public class NativeMediaAD {
    NativeADDelegate e;
    final List<Integer> c = new ArrayList<Integer>();
    BrowserType g;
    DownAPPConfirmPolicy h;
    private boolean ready;
    private final NativeAD.NativeAdListener listener;

    public NativeMediaAD(Context context, String appId, String posId,
            NativeAD.NativeAdListener listener) {
        this.listener = listener;
        new NativeMediaAD$1(this, context, appId, posId).run();
    }

    static void access$3200(NativeMediaAD ad, boolean ready) {
        ad.ready = ready;
    }

    public void loadAD(int count) {
        if (!ready) {
            c.add(count);
        } else if (e != null) {
            e.loadAd(count);
        }
    }

    public void setBrowserType(BrowserType type) {
        g = type;
        if (ready && e != null) {
            e.setBrowserType(type);
        }
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        h = policy;
        if (ready && e != null) {
            e.setDownAPPConfirmPolicy(policy);
        }
    }

    /** Passes the core's events on to the listener that the app gave. */
    class ADListenerAdapter extends NativeAdListenerForwarder {
        ADListenerAdapter(byte unused) {
            super(listener);
        }
    }
}
