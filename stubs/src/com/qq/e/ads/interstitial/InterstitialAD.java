package com.qq.e.ads.interstitial;

import android.app.Activity;

import com.qq.e.comm.pi.IADView;

/**
 * Stand-in for the GDT ad SDK's interstitial ad, which is not available here. Its core (a_3) is
 * made on the main looper after the constructor returns; loads asked for before it is ready are
 * counted in f and replayed by InterstitialAD$1$1. No anonymous class here: its class file would
 * clash with InterstitialAD$1.
 */
public class InterstitialAD {
    IADView a_3;
    int f;
    private boolean ready;
    private InterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        new InterstitialAD$1(this, activity, appId, posId).run();
    }

    static void access$3200(InterstitialAD ad, boolean ready) {
        ad.ready = ready;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (!ready) {
            f++;
        } else if (a_3 != null) {
            a_3.loadAd();
        }
    }

    public void show() {
        if (a_3 != null) {
            a_3.show();
        }
    }

    /** Passes the core's events on to the listener that the app set. */
    class ADListenerAdapter implements InterstitialADListener {
        ADListenerAdapter(byte unused) {
        }

        public void onADReceive() {
            if (listener != null) listener.onADReceive();
        }

        public void onNoAD(int errorCode) {
            if (listener != null) listener.onNoAD(errorCode);
        }

        public void onADOpened() {
            if (listener != null) listener.onADOpened();
        }

        public void onADExposure() {
            if (listener != null) listener.onADExposure();
        }

        public void onADClicked() {
            if (listener != null) listener.onADClicked();
        }

        public void onADLeftApplication() {
            if (listener != null) listener.onADLeftApplication();
        }

        public void onADClosed() {
            if (listener != null) listener.onADClosed();
        }
    }
}
