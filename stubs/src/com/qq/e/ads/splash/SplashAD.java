package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the GDT ad SDK's splash ad, which is not available here. It fetches nothing: it
 * puts a plain view into the container (onADPresent), counts down three seconds (onADTick with
 * the time left, each second), then removes it (onADDismissed), all through the main looper. An
 * empty slot id gets onNoAD(501); a click on the view gives onADClicked.
 */
public class SplashAD {
    private static final long SHOW_MILLIS = 3000;

    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId,
            String posId, SplashADListener listener, int fetchDelay) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(posId)) {
            handler.post(() -> listener.onNoAD(501));
            return;
        }
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(clicked -> listener.onADClicked());
        handler.post(() -> {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADPresent();
        });
        for (long left = SHOW_MILLIS; left > 0; left -= 1000) {
            long millisLeft = left;
            handler.postDelayed(() -> listener.onADTick(millisLeft), SHOW_MILLIS - left);
        }
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onADDismissed();
        }, SHOW_MILLIS);
    }
}
