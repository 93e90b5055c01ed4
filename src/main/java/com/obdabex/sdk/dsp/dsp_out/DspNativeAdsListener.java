/*
 * Turns callbacks from one NativeAds instance into calls on the listener held by a NativeAdDsp. A
 * ready ad is rebuilt from the NativeAds getters, not from the callback JSON, and handed on as a
 * list. A failure becomes a DspFailInto with a fixed reason. Show and click events pass their JSON
 * through unchanged. Each callback does nothing while the dsp has no listener.
 */
package com.obdabex.sdk.dsp.dsp_out;

import com.obdabex.sdk.NativeAds;
import com.obdabex.sdk.dsp.DspFailInto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class DspNativeAdsListener implements NativeAds.NativeAdsListener {

    final NativeAdDsp dsp;
    final NativeAds nativeAds;

    DspNativeAdsListener(NativeAdDsp nativeAdDsp, NativeAds nativeAds) {
        this.dsp = nativeAdDsp;
        this.nativeAds = nativeAds;
    }

    @Override
    public void onAdReady(JSONObject object) {
        // The list always holds exactly one entry, and the JSON argument is never read.
        List<AdDspInfo> list = new ArrayList<AdDspInfo>();
        AdDspInfo ad = new AdDspInfo();
        ad.desc1 = nativeAds.getDesc1();
        ad.imgUrl = nativeAds.getImgUrl();
        ad.account = nativeAds.getAccount();
        ad.title = nativeAds.getTitle();
        ad.width = nativeAds.getWidth();
        ad.height = nativeAds.getHeight();
        ad.setNativeAd(nativeAds);
        list.add(ad);
        if (dsp.listener != null) {
            dsp.listener.onNativeReady(list);
        }
    }

    @Override
    public void onAdFailed(JSONObject object) {
        if (dsp.listener != null) {
            DspFailInto failInto = new DspFailInto();
            // Every failure reports this same reason, whatever the callback JSON holds.
            failInto.fail_reson = "NO AD";
            dsp.listener.onAdFailed(failInto);
        }
    }

    @Override
    public void onAdShow(JSONObject object) {
        if (dsp.listener != null) {
            dsp.listener.onAdShow(object);
        }
    }

    @Override
    public void onAdClick(JSONObject object) {
        if (dsp.listener != null) {
            dsp.listener.onAdClick(object);
        }
    }
}
