package com.qq.e.ads.nativ;

import java.util.List;

/**
 * Part of the stand-in for the GDT ad SDK: passes a native core's events on to the listener
 * that the app gave, if any. Both ADListenerAdapter classes are one.
 */
class NativeAdListenerForwarder implements NativeAD.NativeAdListener {
    private final NativeAD.NativeAdListener listener;

    NativeAdListenerForwarder(NativeAD.NativeAdListener listener) {
        this.listener = listener;
    }

    public void onADLoaded(List<NativeADDataRef> list) {
        if (listener != null) listener.onADLoaded(list);
    }

    public void onNoAD(int errorCode) {
        if (listener != null) listener.onNoAD(errorCode);
    }

    public void onADStatusChanged(NativeADDataRef ad) {
        if (listener != null) listener.onADStatusChanged(ad);
    }

    public void onADError(NativeADDataRef ad, int errorCode) {
        if (listener != null) listener.onADError(ad, errorCode);
    }
}
