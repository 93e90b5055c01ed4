/*
 * Forwards GDT interstitial callbacks to the IntersititialAdDsp listener, with null listeners
 * skipped. It also shows the ad itself as soon as it is received. Open, leave-application and
 * close callbacks do nothing.
 */
package com.obdabex.sdk.dsp.dsp_out;

import com.obdabex.sdk.dsp.DspFailInto;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;

import org.json.JSONObject;

class IntersititialAdDspGdtListener implements InterstitialADListener {
    IntersititialAdDspGdtListener(IntersititialAdDsp dsp) {
        this.dsp = dsp;
    }

    final IntersititialAdDsp dsp;

    /**
     * The ad is shown before onAdReady is called. The cast holds because showAd sets this listener
     * only on the InterstitialAD it stores in adObject.
     */
    @Override
    public void onADReceive() {
        ((InterstitialAD) dsp.adObject).show();
        if (dsp.listener != null) {
            dsp.listener.onAdReady();
        }
    }

    @Override
    public void onNoAD(int errorCode) {
        if (dsp.listener != null) {
            DspFailInto dspFailInto = new DspFailInto();
            // The GDT error code is stored as decimal text in fail_reson.
            dspFailInto.fail_reson = String.valueOf(errorCode);
            dsp.listener.onAdFailed(dspFailInto);
        }
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        if (dsp.listener != null) {
            dsp.listener.onAdShow(new JSONObject());
        }
    }

    @Override
    public void onADClicked() {
        if (dsp.listener != null) {
            dsp.listener.onAdClick(new JSONObject());
        }
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {

    }
}
