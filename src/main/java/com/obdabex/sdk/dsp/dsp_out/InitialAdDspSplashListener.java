/*
 * Forwards GDT SplashAD callbacks to the InitialAdDsp listener: present, dismiss, click, countdown
 * ticks and failure. Each call is skipped when the listener is null.
 */
package com.obdabex.sdk.dsp.dsp_out;

import com.obdabex.sdk.dsp.DspFailInto;
import com.qq.e.ads.splash.SplashADListener;

import org.json.JSONObject;

class InitialAdDspSplashListener implements SplashADListener {
    InitialAdDspSplashListener(InitialAdDsp dsp) {
        this.dsp = dsp;
    }

    final InitialAdDsp dsp;

    @Override
    public void onADDismissed() {
        if (dsp.listener != null)
            dsp.listener.onAdsDismissed();
    }

    @Override
    public void onNoAD(int errorCode) {
        if (dsp.listener != null) {
            DspFailInto dspFailInto = new DspFailInto();
            // The GDT error code becomes its decimal text, e.g. 7 gives "7", in fail_reson.
            dspFailInto.fail_reson = String.valueOf(errorCode);
            dsp.listener.onAdFailed(dspFailInto);
        }
    }

    @Override
    public void onADPresent() {
        if (dsp.listener != null)
            dsp.listener.onAdPresent();
    }

    @Override
    public void onADClicked() {
        if (dsp.listener != null) {
            dsp.listener.onAdClick(new JSONObject());
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // millisUntilFinished is passed through unchanged, in milliseconds.
        if (dsp.listener != null) {
            dsp.listener.onADTick(millisUntilFinished);
        }
    }
}
