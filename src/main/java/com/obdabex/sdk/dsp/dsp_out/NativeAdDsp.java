/*
 * Fetches the placement config and loads native ads from GDT or Obdabex, delivering them to
 * NativeAdDspListener.onNativeReady as AdDspInfo items. Config callbacks post 0 or 1 to a
 * NativeAdDspHandler on the context's main looper, which calls showAd or showObdabexAd. GDT data
 * is converted by parseFromGDT inside NativeAdDspGdtListener. The constructor supplies the context
 * that loadNative needs for the looper.
 */
package com.obdabex.sdk.dsp.dsp_out;

import android.content.Context;
import android.os.Handler;

import com.obdabex.sdk.AdView;
import com.obdabex.sdk.NativeAds;
import com.obdabex.sdk.NativeSize;
import com.obdabex.sdk.dsp.AdDspConfig;
import com.obdabex.sdk.dsp.AdDspManager;
import com.obdabex.sdk.dsp.BaseDspListener;
import com.obdabex.sdk.dsp.DspFailInto;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.List;

public class NativeAdDsp implements BaseDspListener.ConfigListener {

	public static interface NativeAdDspListener extends BaseDspListener {

		/**
		 * 当接收到广告时的回调函数
		 * 
		 * @param list
		 *            填充广告的数据集合
		 */
		public void onNativeReady(List<AdDspInfo> list);
	}

	public static final String TAG = "NativeAdDsp";
	private Handler handler;
	private AdDspConfig config;
	private String posId;
	NativeSize size;
	Context context;
	NativeAdDspListener listener;

	public void loadNative(String posId) {
		this.posId = posId;
		handler = new NativeAdDspHandler(this, context.getMainLooper());
		// A config kept from an earlier call is shown again without a new request.
		if (config == null)
			new AdDspManager(context).preLoad(context, posId, this);
		else
			handler.sendEmptyMessage(0);
	}

	public NativeAdDsp(Context context, NativeSize size,
			NativeAdDspListener listener) {
		this.context = context;
		this.size = size;
		this.listener = listener;
		try {
			AdView.preLoad(context);
		} catch (Exception e) {
		}
	}

	final void showAd() {
		// A missing config or channel value is reported as a failure with fail_reson "NO AD". Any
		// value other than "gdt" goes to Obdabex.
		if (config != null && config.adChannel.getValue() != null) {
			if (config.adChannel.getValue().equals(AdChannel.GDT.getValue())) {
				new NativeAD(context, config.app_id, config.adslot_id,
						new NativeAdDspGdtListener(this)).loadAD(5);
			} else {
				showObdabexAd();
			}
		} else {
			if (listener != null) {
				DspFailInto dspFailInto = new DspFailInto();
				dspFailInto.fail_reson = "NO AD";
				listener.onAdFailed(dspFailInto); // 没有配置广告
			}
		}
	}

	/**
	 * Obdabex results are handled by DspNativeAdsListener, which is given this NativeAds instance.
	 */
	final void showObdabexAd() {
		NativeAds.preLoad(context);
		NativeAds nativeAds = new NativeAds(context, posId, size);
		nativeAds.setListener(new DspNativeAdsListener(this, nativeAds));
	}

	/**
	 * Null or empty input gives an empty list, never null. Otherwise the result has one AdDspInfo
	 * per ref, in the same order, so three refs give three items. Width and height stay 0, and
	 * since nativeAd holds the GDT ref, AdDspInfo.onclicked does nothing for these items.
	 */
	public static final List<AdDspInfo> parseFromGDT(List<NativeADDataRef> ads) {
		List<AdDspInfo> list = new ArrayList<AdDspInfo>();
		AdDspInfo info;
		if (ads != null && ads.size() > 0) {
			for (NativeADDataRef ad : ads) {
				info = new AdDspInfo();
				info.setTitle(ad.getTitle());
				info.setLogourl(ad.getIconUrl());
				info.setImgurl(ad.getImgUrl());
				info.setDesc1(ad.getDesc());
				info.setNativeAd(ad);
				list.add(info);
			}
		}
		return list;
	}

	@Override
	public void configSuccess(AdDspConfig response) {
		this.config = response;
		// This must follow loadNative, since handler is created there.
		handler.sendEmptyMessage(0);
	}

	@Override
	public void configFail(String msg) {
		handler.sendEmptyMessage(1);
	}
}
