package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.pi.NativeADDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's native ad, which is not available here. Its core (a_3) is made
 * on the main looper after the constructor returns; loads asked for before it is ready are
 * queued in e, and the browser type (g) and download-confirm policy (h) are kept, for
 * NativeAD$1$1 to hand on. No anonymous class here: its class file would clash with NativeAD$1.
 */
public class NativeAD {

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onNoAD(int errorCode);

        void onADStatusChanged(NativeADDataRef ad);

        void onADError(NativeADDataRef ad, int errorCode);
    }

    NativeADDelegate a_3;
    final List<Integer> e = new ArrayList<Integer>();
    BrowserType g;
    DownAPPConfirmPolicy h;
    private boolean ready;
    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.listener = listener;
        new NativeAD$1(this, context, appId, posId).run();
    }

    static void access$3200(NativeAD ad, boolean ready) {
        ad.ready = ready;
    }

    public void loadAD(int count) {
        if (!ready) {
            e.add(count);
        } else if (a_3 != null) {
            a_3.loadAd(count);
        }
    }

    public void setBrowserType(BrowserType type) {
        g = type;
        if (ready && a_3 != null) {
            a_3.setBrowserType(type);
        }
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        h = policy;
        if (ready && a_3 != null) {
            a_3.setDownAPPConfirmPolicy(policy);
        }
    }

    /** Passes the core's events on to the listener that the app gave. */
    class ADListenerAdapter extends NativeAdListenerForwarder {
        ADListenerAdapter(byte unused) {
            super(listener);
        }
    }
}
