package com.obdabex.sdk.dsp.dsp_out;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles 0 and 1 like the other handlers, plus 2, the delayed dismiss posted after a Obdabex
 * splash shows.
 */
class InitialAdDspHandler extends Handler {

    InitialAdDspHandler(InitialAdDsp dsp, Looper looper) {
        super(looper);
        this.dsp = dsp;
    }

    final InitialAdDsp dsp;

    // 0: config loaded, 1: config failed, fall back to the Obdabex ad, 2: dismiss after showing
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                dsp.showObdabexAd();
                break;
            case 0:
                dsp.showAd();
                break;
            case 2:
                // Message 2 is sent only while a listener is set, so listener is called here
                // directly.
                dsp.listener.onAdsDismissed();
                break;
        }
    }

}
