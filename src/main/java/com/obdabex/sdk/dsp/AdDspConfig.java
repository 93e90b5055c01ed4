/*
 * Turns a fetched config object into one chosen channel with its slot and app IDs. parseFromJson
 * reads each entry's percentage into a shared static list and picks a channel by weighted random
 * draw. When there is only one entry, that entry's channel replaces the draw. It then copies
 * adslot_id and app_id from the first entry whose channel string matches the pick. The method is
 * synchronized because the static list is cleared and refilled on every call.
 */
package com.obdabex.sdk.dsp;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdDspConfig {
    public AdChannel adChannel;

    /**
     * Shared across calls and rebuilt by each parse. Order follows the entries in channel_array,
     * and selectChannel reads only the first two values.
     */
    private static List<Integer> percentages = new ArrayList<Integer>();//记录参与比重的同类广告商的比例；

    public String adslot_id;
    public String app_id;

    /**
     * Format template; ConfigFetchTask fills the %s with the config id.
     */
    public static String url = "http://static.adsdk.example/sdk/msdk/%s";


    public static synchronized AdDspConfig parseFromJson(Context context, JSONObject jsonObject) {
        AdDspConfig info = new AdDspConfig();

        percentages.clear();
        JSONArray channel_array = jsonObject.optJSONArray("channel_array");
        if (channel_array != null && channel_array.length() > 0) {
            for (int j = 0; j < channel_array.length(); j++) {
                try {
                    JSONObject innerJsonObj = channel_array.getJSONObject(j);
                    // Entries without a percentage count as 0. An entry that fails to parse is
                    // skipped, which shifts later percentages down one position.
                    percentages.add(innerJsonObj.optInt("percentage", 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        info.adChannel = selectChannel(percentages);
        // With one entry, its channel string decides whatever the draw gave; a string matching no
        // constant leaves the drawn channel.
        if (channel_array.length() == 1) {//只配置了一家渠道商时用这一家
            for (AdChannel channel : AdChannel.values()) {
                if (channel.getValue().equals(channel_array.optJSONObject(0).optString("channel")))
                    info.adChannel = channel;
            }
        }
        // Stays an empty object if no entry matches, so both IDs then become empty strings.
        JSONObject jsonObject_selected = new JSONObject();
        for (int j = 0; j < channel_array.length(); j++) {
            try {
                JSONObject innerJsonObj = channel_array.getJSONObject(j);
                if (innerJsonObj.optString("channel", "").equals(info.adChannel.getValue())) {
                    jsonObject_selected = channel_array.getJSONObject(j);
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject_selected != null){
            info.adslot_id = jsonObject_selected.optString("adslot_id","");
            info.app_id = jsonObject_selected.optString("app_id","");
        }

        return info;

    }

    private static AdChannel selectChannel(List<Integer> percentage) {
        AdChannel adFlag = null;
        // Ranges over 0..99.
        int random = (int) (Math.random() * 100);
        Log.d("DspSdk", "selectDspChannel: random = " + random +"size:"+percentage.size());

        // With fewer than two weights, the draw's parity splits evenly between GDT and Obdabex.
        if (percentage == null || percentage.size()<2) {//没有设置比例的默认借口猜测调用哪一个渠道商的
            switch (random % 2) {
                case 0:
                    adFlag = AdChannel.GDT;
                    break;
                case 1:
                    adFlag = AdChannel.Obdabex;
                    break;
                default:
                    adFlag = AdChannel.Obdabex;
                    break;
            }
        } else {
            // Example: with weights [30, 70], a draw of 0..30 gives GDT and 31..99 gives Obdabex.
            // Index 0 always maps to GDT and index 1 to Obdabex, whatever channel strings the
            // entries carry.
            if (random <= percentage.get(0)) {//参与比重第一家
                adFlag = AdChannel.GDT;
            } else if (random <= percentage.get(0) + percentage.get(1)) {//参与比重第二家
                adFlag = AdChannel.Obdabex;
            }
        }
        Log.d("DspSdk", "selectDspChannel: " +adFlag);
        return adFlag;
    }
}
