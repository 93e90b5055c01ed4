/*
 * Starts loading config: preLoad fetches the given config id on a background thread and reports
 * the parsed result to the listener.
 */
package com.obdabex.sdk.dsp;

import android.content.Context;

public class AdDspManager {

    public AdDspManager(Context appContext) {

    }

    public void preLoad(final Context context, String config_id, final BaseDspListener.ConfigListener listener) {
        DspUtil.HttpGet(config_id, new ConfigFetchCallback(this, context, listener));
    }


}
