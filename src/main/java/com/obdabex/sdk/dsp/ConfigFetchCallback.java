/*
 * Bridges the raw HTTP result to a ConfigListener. A decoded response body is parsed into an
 * AdDspConfig and handed on; any error becomes configFail with the exception message.
 */
package com.obdabex.sdk.dsp;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

class ConfigFetchCallback implements DspUtil.HttpCallBackListener {
    final AdDspManager manager;
    final Context context;
    final BaseDspListener.ConfigListener listener;

    ConfigFetchCallback(AdDspManager manager, Context context, BaseDspListener.ConfigListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFinish(String response) {
        Log.d("DspSdk", "onFinish: " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any exception from here on, including JSON syntax errors, goes to configFail.
            final AdDspConfig info = AdDspConfig.parseFromJson(context, jsonObject);
            // The report is sent only when a listener exists. If configSuccess throws, the report
            // is skipped and configFail is called as well.
            if (listener != null) {
                listener.configSuccess(info);
                DspUtil.reportChannel(context, info);

            }
        }catch (Exception e){
            if (listener != null){
                listener.configFail(e.getMessage());
            }
        }

    }

    @Override
    public void onError(Exception e) {
        if (listener != null) {
            listener.configFail(e.getMessage());
        }
    }

}
