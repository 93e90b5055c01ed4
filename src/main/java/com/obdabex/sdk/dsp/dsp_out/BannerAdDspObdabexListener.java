/*
 * Relays each Obdabex AdView callback to the banner listener only when one is set. Show and click
 * pass an empty JSONObject, and event tags are ignored.
 */
package com.obdabex.sdk.dsp.dsp_out;

import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.DspFailInto;

import org.json.JSONObject;

/**
 * Forwards Obdabex AdView callbacks to the banner listener. A failure reason goes into fail_desc,
 * the same field the GDT banner path uses.
 */
class BannerAdDspObdabexListener implements AdView.AdViewListener {
    BannerAdDspObdabexListener(BannerAdDsp dsp) {
        this.dsp = dsp;
    }

    final BannerAdDsp dsp;

    /**
     * The AdView argument is dropped; the banner already keeps its AdView in adView.
     */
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
            dspFailInto.fail_desc = reason;
            dsp.listener.onAdFailed(dspFailInto);
        }
    }

    @Override
    public void onEvent(String tag) {
    }
}
