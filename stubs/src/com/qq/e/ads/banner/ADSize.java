package com.qq.e.ads.banner;

/**
 * Stand-in for the GDT ad SDK's banner size, which is not available here.
 */
public enum ADSize {
    BANNER
}
