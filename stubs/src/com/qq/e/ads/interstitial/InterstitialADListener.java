package com.qq.e.ads.interstitial;

/**
 * Stand-in for the GDT ad SDK's interstitial listener, which is not available here.
 */
public interface InterstitialADListener {
    void onADReceive();

    void onNoAD(int errorCode);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
