/*
 * Turns GDT banner callbacks into calls on the owning BannerAdDsp's listener and does nothing when
 * that listener is null. Exposure and click events pass an empty JSONObject.
 */
package com.obdabex.sdk.dsp.dsp_out;

import android.util.Log;

import com.obdabex.sdk.dsp.DspFailInto;
import com.qq.e.ads.banner.AbstractBannerADListener;

import org.json.JSONObject;

class BannerAdDspGdtListener extends AbstractBannerADListener {
    BannerAdDspGdtListener(BannerAdDsp dsp) {
        this.dsp = dsp;
    }

    final BannerAdDsp dsp;

    @Override
    public void onNoAD(int errorCode) {
        Log.d("adtrace", "onAdFailed: " + errorCode);
        if (dsp.listener != null) {
            DspFailInto dspFailInto = new DspFailInto();
            // The numeric GDT code is stored as its decimal text, e.g. 12 becomes "12".
            dspFailInto.fail_desc = String.valueOf(errorCode);
            dsp.listener.onAdFailed(dspFailInto);
        }
    }

    @Override
    public void onADReceiv() {
        if (dsp.listener != null)
            dsp.listener.onAdReady();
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
}
