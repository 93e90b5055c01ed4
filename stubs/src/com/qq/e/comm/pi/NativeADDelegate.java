package com.qq.e.comm.pi;

import com.qq.e.ads.nativ.BrowserType;
import com.qq.e.ads.nativ.DownAPPConfirmPolicy;

/**
 * Stand-in for the GDT ad SDK's native core, which is not available here.
 */
public interface NativeADDelegate {
    void loadAd(int count);

    void setBrowserType(BrowserType type);

    void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);
}
