package com.qq.e.comm.pi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.ads.nativ.BrowserType;
import com.qq.e.ads.nativ.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's ad cores, which are not available here. They fetch nothing: an
 * ad for a slot id is ready at once, answered through the main looper, and an empty slot id gets
 * onNoAD(501). The interstitial core's load gives onADReceive, its show onADOpened and
 * onADExposure; a native core's load gives onADLoaded with as many ads as asked for.
 */
public class POFactoryImpl implements POFactory {
    static final int NO_AD = 501;

    @Override
    public IADView getIADView(Activity activity, String appId, String posId) {
        return new InterstitialCore(posId);
    }

    @Override
    public NativeADDelegate getNativeADDelegate(Context context, String appId, String posId,
            NativeAD.NativeAdListener listener) {
        return new NativeCore(posId, listener);
    }

    @Override
    public NativeADDelegate getNativeVideoADDelegate(Context context, String appId, String posId,
            NativeAD.NativeAdListener listener) {
        return new NativeCore(posId, listener);
    }

    static final class InterstitialCore implements IADView {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String posId;
        private InterstitialADListener listener;

        InterstitialCore(String posId) {
            this.posId = posId;
        }

        @Override
        public void setAdListener(InterstitialADListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd() {
            handler.post(() -> {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(NO_AD);
                } else {
                    listener.onADReceive();
                }
            });
        }

        @Override
        public void show() {
            handler.post(() -> {
                listener.onADOpened();
                listener.onADExposure();
            });
        }
    }

    /** Keeps the browser type and download-confirm policy that its ads would open with. */
    public static final class NativeCore implements NativeADDelegate {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String posId;
        private final NativeAD.NativeAdListener listener;
        public BrowserType browserType = BrowserType.Default;
        public DownAPPConfirmPolicy policy = DownAPPConfirmPolicy.Default;

        NativeCore(String posId, NativeAD.NativeAdListener listener) {
            this.posId = posId;
            this.listener = listener;
        }

        @Override
        public void loadAd(int count) {
            handler.post(() -> {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(NO_AD);
                    return;
                }
                List<NativeADDataRef> ads = new ArrayList<NativeADDataRef>();
                for (int i = 0; i < count; i++) {
                    String url = "http://img.gdt.example/" + posId + "/" + i;
                    ads.add(new NativeADDataRef("GDT ad " + i + " of " + posId, url + "/icon.png",
                            url + "/img.png", "GDT native ad " + i + " for slot " + posId));
                }
                listener.onADLoaded(ads);
            });
        }

        @Override
        public void setBrowserType(BrowserType type) {
            browserType = type;
        }

        @Override
        public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
            this.policy = policy;
        }
    }
}
