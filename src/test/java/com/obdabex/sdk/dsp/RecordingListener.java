package com.obdabex.sdk.dsp;

import java.util.List;

import org.json.JSONObject;

/** Records each callback that an app's listener gets as a line in events(). */
public interface RecordingListener extends BaseDspListener {
    /**
     * The defaults below append to this list. A class that inherits concrete versions of these
     * callbacks keeps them over the defaults.
     */
    List<String> events();

    default void onAdReady() {
        events().add("ready");
    }

    default void onAdShow(JSONObject jsonObject) {
        events().add("show");
    }

    default void onAdClick(JSONObject jsonObject) {
        events().add("click");
    }

    default void onAdFailed(DspFailInto result) {
        // The failure's text goes into the line, so tests compare against lines such as "failed
        // UNKNOWN 501".
        events().add("failed " + result);
    }
}
