package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.POFactoryImpl;

/**
 * Stand-in for the GDT ad SDK's native core loader, which is not available here: it posts
 * NativeAD$1$1 with the factory to the main looper, which makes the core.
 */
class NativeAD$1 implements Runnable {
    final Context a;
    final String b;
    final String c;
    final NativeAD d;

    NativeAD$1(NativeAD ad, Context context, String appId, String posId) {
        a = context;
        b = appId;
        c = posId;
        d = ad;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new NativeAD$1$1(this, new POFactoryImpl()));
    }
}
