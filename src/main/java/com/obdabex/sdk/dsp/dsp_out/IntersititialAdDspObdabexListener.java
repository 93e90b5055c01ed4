package com.obdabex.sdk.dsp.dsp_out;

import android.view.View;

import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.DspFailInto;

import org.json.JSONObject;

/**
 * Forwards Obdabex interstitial callbacks to the listener. Failure reasons go into fail_reson.
 */
class IntersititialAdDspObdabexListener implements AdView.AdViewListener {
    IntersititialAdDspObdabexListener(IntersititialAdDsp dsp) {
        this.dsp = dsp;
    }

    final IntersititialAdDsp dsp;

    @Override
    public void onAdReady(AdView adView) {
        if (dsp.listener != null)
            dsp.listener.onAdReady();
    }

    @Override
    public void onAdShow() {
        if (dsp.listener != null) {
            dsp.listener.onAdShow(new JSONObject());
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
            dspFailInto.fail_reson = reason;
            dsp.listener.onAdFailed(dspFailInto);
        }
    }

    /**
     * Any event tag hides the ad. This listener is set only in showObdabexAd, so adObject is an
     * AdView here.
     */
    @Override
    public void onEvent(String tag) {
        ((AdView) dsp.adObject).setVisibility(View.GONE);
    }
}
