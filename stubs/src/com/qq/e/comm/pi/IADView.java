package com.qq.e.comm.pi;

import com.qq.e.ads.interstitial.InterstitialADListener;

/**
 * Stand-in for the GDT ad SDK's interstitial core, which is not available here.
 */
public interface IADView {
    void setAdListener(InterstitialADListener listener);

    void loadAd();

    void show();
}
