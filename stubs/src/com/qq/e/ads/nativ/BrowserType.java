package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT ad SDK's browser type, which is not available here: where a native ad's
 * landing page opens.
 */
public enum BrowserType {
    Default, Inner, Sys
}
