package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT ad SDK's download-confirm policy, which is not available here: whether an
 * app download from a native ad asks the user first.
 */
public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
