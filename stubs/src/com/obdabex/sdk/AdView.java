package com.obdabex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Obdabex ad SDK's ad view, which is not available here. It fetches nothing: an
 * ad for a slot id is ready as soon as a listener is set, answered through the main looper, and
 * an empty slot id gets onAdFailed. A banner or splash shows once ready; an interstitial shows
 * when showInterstialAd is called. A click on the view is reported as onAdClick.
 */
public class AdView extends RelativeLayout {

    public interface AdViewListener {
        void onAdReady(AdView adView);

        void onAdShow();

        void onAdClick();

        void onAdFailed(String reason);

        void onEvent(String tag);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSize size;
    private final String posId;
    private AdViewListener listener;
    private boolean loaded;

    public AdView(Context context, AdSize size, String posId) {
        super(context);
        this.size = size;
        this.posId = posId;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(view -> {
            if (loaded) {
                listener.onAdClick();
            }
        });
    }

    public static void preLoad(Context context) {
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdFailed("no ad for an empty slot id");
                return;
            }
            loaded = true;
            listener.onAdReady(this);
            if (size != AdSize.Interstitial) {
                listener.onAdShow();
            }
        });
    }

    public void showInterstialAd() {
        handler.post(() -> {
            if (loaded) {
                listener.onAdShow();
            }
        });
    }
}
