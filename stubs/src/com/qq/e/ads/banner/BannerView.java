package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

/**
 * Stand-in for the GDT ad SDK's banner view, which is not available here. It fetches nothing:
 * loadAD gives onADReceiv and onADExposure through the main looper, or onNoAD(501) for an empty
 * slot id; a click on the view gives onADClicked. It loads once, whatever the refresh interval.
 */
public class BannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.posId = posId;
        setBackgroundColor(Color.GRAY);
        setOnClickListener(view -> listener.onADClicked());
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(501);
                return;
            }
            listener.onADReceiv();
            listener.onADExposure();
        });
    }
}
