/*
 * Relays Obdabex splash callbacks to the InitialAdDsp listener. It ends the splash either 5000 ms
 * after it shows, through message 2 on InitialAdDsp's handler, or when onEvent arrives.
 */
package com.obdabex.sdk.dsp.dsp_out;

import android.view.View;

import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.DspFailInto;

import org.json.JSONObject;

/**
 * Forwards Obdabex splash callbacks and adds the timed dismiss.
 */
class InitialAdDspObdabexListener implements AdView.AdViewListener {
    InitialAdDspObdabexListener(InitialAdDsp dsp) {
        this.dsp = dsp;
    }

    final InitialAdDsp dsp;

    @Override
    public void onAdReady(AdView adView) {
        if (dsp.listener != null)
            dsp.listener.onAdReady();
    }

    @Override
    public void onAdShow() {
        if (dsp.listener != null) {
            dsp.listener.onAdShow(new JSONObject());
            // The timer is posted only inside this check, so code 2 reaches InitialAdDspHandler
            // only when listener is set.
            dsp.handler.sendEmptyMessageDelayed(2, 5000);
        }
    }

    @Override
    public void onAdClick() {
        if (dsp.listener != null) {
            dsp.listener.onAdClick(new JSONObject());
        }
    }

    @Override
    public void onAdFailed(String reason) {
        if (dsp.listener != null) {
            DspFailInto dspFailInto = new DspFailInto();
            // Splash failures fill fail_reson, not the fail_desc field the banner path uses.
            dspFailInto.fail_reson = reason;
            dsp.listener.onAdFailed(dspFailInto);
        }
    }

    @Override
    public void onEvent(String tag) {
        // Any event tag hides the splash and reports dismissal, in place of the 5000 ms timer.
        dsp.adView.setVisibility(View.GONE);
        // Removing the pending code 2 stops the timer from reporting dismissal a second time after
        // this call.
        dsp.handler.removeMessages(2);
        if (dsp.listener != null)
            dsp.listener.onAdsDismissed();
    }
}
