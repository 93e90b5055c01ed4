package com.obdabex.sdk;

/**
 * Stand-in for the Obdabex ad SDK's native ad size, which is not available here: the width and
 * the height that a native ad is asked for.
 */
public class NativeSize {
    final int width;
    final int height;

    public NativeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
