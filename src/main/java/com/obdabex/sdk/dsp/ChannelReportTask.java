/*
 * Sends one fire-and-forget GET reporting the chosen channel and ad slot. The report also carries
 * the app package, two device identifiers and a timestamp. It runs on its own thread, started by
 * DspUtil.reportChannel after a config is parsed.
 */
package com.obdabex.sdk.dsp;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

final class ChannelReportTask implements Runnable {

    final Context context;
    final AdDspConfig config;

    ChannelReportTask(Context context,AdDspConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void run() {
        try {
            String deviceId = "";
            String androidId = "";

            StringBuilder urlStr = new StringBuilder();
            urlStr.append("t=").append("msdk").append("&");
            // If reading an identifier throws, the values not yet read stay empty strings and the
            // report is still sent.
            try {
                deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            urlStr.append("h2=").append(deviceId).append("&");
            urlStr.append("a=").append(config.adslot_id).append("&");
            urlStr.append("v=").append("1").append("&");
            urlStr.append("pkg=").append(context.getPackageName()).append("&");
            urlStr.append("h1=").append(androidId).append("&");
            // Appends the enum constant name, such as GDT, not its lower-case value.
            urlStr.append("c=").append(config.adChannel).append("&");
            urlStr.append("ts=").append(System.currentTimeMillis());
            // Parameter values are appended without URL encoding.
            String url = "http://rcv.report.example/newsdk?" + urlStr.toString();
            DspUtil.HttpGet(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
