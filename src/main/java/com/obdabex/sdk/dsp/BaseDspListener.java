/*
 * Callbacks an ad load reports through; the nested ConfigListener receives either the parsed
 * config or a failure message.
 */
package com.obdabex.sdk.dsp;

import org.json.JSONObject;

public interface BaseDspListener {
    public void onAdReady();
    public void onAdClick(JSONObject jsonObject);
    public void onAdFailed(DspFailInto result);
    public void onAdShow(JSONObject jsonObject);

    public interface ConfigListener {
        public void configSuccess(AdDspConfig info);
        public void configFail(String reason);
    }
}
