package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.POFactoryImpl;

/**
 * Stand-in for the GDT ad SDK's interstitial core loader, which is not available here: it posts
 * InterstitialAD$1$1 with the factory to the main looper, which makes the core.
 */
class InterstitialAD$1 implements Runnable {
    final Activity a;
    final String b;
    final String c;
    final InterstitialAD d;

    InterstitialAD$1(InterstitialAD ad, Activity activity, String appId, String posId) {
        a = activity;
        b = appId;
        c = posId;
        d = ad;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new InterstitialAD$1$1(this, new POFactoryImpl()));
    }
}
