/*
 * Runs BannerAdDsp's show methods on the looper given at construction, choosing by message code.
 * loadBanner passes the main looper, so views are added on the UI thread.
 */
package com.obdabex.sdk.dsp.dsp_out;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BannerAdDspHandler extends Handler {

    BannerAdDspHandler(BannerAdDsp dsp,Looper looper) {
        super(looper);
        this.dsp = dsp;
    }

    final BannerAdDsp dsp;

    // 0: config loaded, 1: config failed, fall back to the Obdabex ad
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // Codes other than 0 and 1 are ignored.
        switch (msg.what) {
            case 1:
                dsp.showObdabexAd();
                break;
            case 0:
                dsp.showAd();
                break;
        }
    }
}
