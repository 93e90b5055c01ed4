/*
 * Passes GDT native results through parseFromGDT to onNativeReady. A no-ad callback becomes
 * onAdFailed with fail_reson "NO AD", and the GDT error code is dropped. Status changes and per-ad
 * errors are ignored, and calls are skipped when the listener is null.
 */
package com.obdabex.sdk.dsp.dsp_out;

import com.obdabex.sdk.dsp.DspFailInto;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.List;

class NativeAdDspGdtListener implements NativeAD.NativeAdListener {
    NativeAdDspGdtListener(NativeAdDsp dsp) {
        this.dsp = dsp;
    }

    final NativeAdDsp dsp;

    @Override
    public void onADLoaded(List<NativeADDataRef> ads) {
        List<AdDspInfo> list = NativeAdDsp.parseFromGDT(ads);
        if (dsp.listener != null) {
            dsp.listener.onNativeReady(list);
        }
    }

    @Override
    public void onNoAD(int errorCode) {
        if (dsp.listener != null) {
            DspFailInto dspFailInto = new DspFailInto();
            dspFailInto.fail_reson = "NO AD";
            dsp.listener.onAdFailed(dspFailInto);
        }
    }

    @Override
    public void onADStatusChanged(NativeADDataRef ad) {
    }

    @Override
    public void onADError(NativeADDataRef ad, int errorCode) {
    }
}
