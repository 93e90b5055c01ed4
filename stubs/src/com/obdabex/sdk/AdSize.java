package com.obdabex.sdk;

/**
 * Stand-in for the Obdabex ad SDK's ad size, which is not available here: the kinds of AdView.
 */
public enum AdSize {
    Banner, Initial, Interstitial
}
