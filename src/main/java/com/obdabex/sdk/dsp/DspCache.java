/*
 * Stores and reads one Baidu app id in a private preferences file named dsp_sp.
 */
package com.obdabex.sdk.dsp;

import android.content.Context;
import android.content.SharedPreferences;

public class DspCache {

    private static String baiduAppIdKey = "bd_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dsp_sp", Context.MODE_PRIVATE);
    }

    public static void putBaiduAppId(Context context, String baiduAppId) {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        prefs(context).edit()
                .putString(baiduAppIdKey, baiduAppId)
                .apply();
    }

    /**
     * The key parameter is only the fallback returned when nothing was stored; the lookup always
     * uses bd_id.
     */
    public static String getBaiduAppId(Context context, String key) {
        return prefs(context).getString(baiduAppIdKey, key);
    }

}
