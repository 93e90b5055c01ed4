package com.qq.e.ads.banner;

/**
 * Stand-in for the GDT ad SDK's banner listener, which is not available here.
 */
public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int errorCode);

    public abstract void onADReceiv();

    public void onADExposure() {
    }

    public void onADClicked() {
    }
}
