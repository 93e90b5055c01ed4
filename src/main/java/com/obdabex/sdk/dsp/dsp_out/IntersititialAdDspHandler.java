/*
 * Runs IntersititialAdDsp's show methods on the looper passed in, which loadIntersititial takes
 * from the context's main looper. The method is chosen by message code.
 */
package com.obdabex.sdk.dsp.dsp_out;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class IntersititialAdDspHandler extends Handler {
    IntersititialAdDspHandler(IntersititialAdDsp dsp, Looper looper) {
        super(looper);
        this.dsp = dsp;
    }

    final IntersititialAdDsp dsp;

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
