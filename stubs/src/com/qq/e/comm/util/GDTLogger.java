package com.qq.e.comm.util;

import android.util.Log;

/**
 * Stand-in for the GDT ad SDK's logger, which is not available here: it logs through
 * android.util.Log.
 */
public class GDTLogger {
    public static void e(String message, Throwable e) {
        Log.e("GDTLogger", message, e);
    }
}
