package com.qq.e.comm.pi;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.nativ.NativeAD;

/**
 * Stand-in for the GDT ad SDK's factory of ad cores, which is not available here.
 */
public interface POFactory {
    IADView getIADView(Activity activity, String appId, String posId);

    NativeADDelegate getNativeADDelegate(Context context, String appId, String posId,
            NativeAD.NativeAdListener listener);

    NativeADDelegate getNativeVideoADDelegate(Context context, String appId, String posId,
            NativeAD.NativeAdListener listener);
}
