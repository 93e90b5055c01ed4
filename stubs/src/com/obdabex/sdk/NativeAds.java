package com.obdabex.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the Obdabex ad SDK's native ads, which are not available here. It fetches
 * nothing: setting a listener loads one ad made from the slot id, in the asked size, answered
 * through the main looper; an empty slot id gets onAdFailed. A registered view reports onAdShow,
 * and onAdClick when clicked.
 */
public class NativeAds {

    public interface NativeAdsListener {
        void onAdReady(JSONObject object);

        void onAdFailed(JSONObject object);

        void onAdShow(JSONObject object);

        void onAdClick(JSONObject object);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> ad = new HashMap<String, Object>();
    private final String posId;
    private final NativeSize size;
    private NativeAdsListener listener;

    public NativeAds(Context context, String posId, NativeSize size) {
        this.posId = posId;
        this.size = size;
    }

    public static void preLoad(Context context) {
    }

    public void setListener(NativeAdsListener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                Map<String, Object> reason = new HashMap<String, Object>();
                reason.put("reason", "no ad for an empty slot id");
                listener.onAdFailed(new JSONObject(reason));
                return;
            }
            ad.put("id", posId + "-1");
            ad.put("title", "Ad of " + posId);
            ad.put("desc1", "Native ad for slot " + posId);
            ad.put("imgUrl", "http://img.obdabex.example/" + posId + ".png");
            ad.put("account", posId + " advertiser");
            ad.put("width", size.width);
            ad.put("height", size.height);
            listener.onAdReady(new JSONObject(ad));
        });
    }

    public void register(Context context, View view, String url) {
        view.setOnClickListener(clicked -> listener.onAdClick(new JSONObject(ad)));
        handler.post(() -> listener.onAdShow(new JSONObject(ad)));
    }

    public String getId() {
        return (String) ad.get("id");
    }

    public String getTitle() {
        return (String) ad.get("title");
    }

    public String getDesc1() {
        return (String) ad.get("desc1");
    }

    public String getImgUrl() {
        return (String) ad.get("imgUrl");
    }

    public String getAccount() {
        return (String) ad.get("account");
    }

    public int getWidth() {
        return size.width;
    }

    public int getHeight() {
        return size.height;
    }
}
