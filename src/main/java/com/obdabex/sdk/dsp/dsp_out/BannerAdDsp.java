package com.obdabex.sdk.dsp.dsp_out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdabex.sdk.AdSize;
import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.AdDspConfig;
import com.obdabex.sdk.dsp.AdDspManager;
import com.obdabex.sdk.dsp.BaseDspListener;
import com.obdabex.sdk.dsp.DspFailInto;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

import org.json.JSONObject;

/**
 * Banner container. It asks AdDspManager for a config, then adds a GDT BannerView or a Obdabex
 * AdView as a full-size child.
 */
public class BannerAdDsp extends RelativeLayout implements BaseDspListener.ConfigListener {

	public static abstract class BannerAdDspListener implements BaseDspListener {
		/**
		 * 广告返回动作事件  
		 */
		public void onBannerEvent(JSONObject obj) {
		};
	}

	private Handler handler;
	private AdDspConfig config;
	private String posId;
	public static final String TAG = "BannerAdDsp";
	View adView;
	Context context;
	BannerAdDspListener listener;

	/**
	 * The handler uses the main looper, so showAd and showObdabexAd run on the main thread whatever
	 * thread the config callbacks arrive on.
	 */
	public void loadBanner(Context context, String posId) {
		this.posId = posId;
		handler = new BannerAdDspHandler(this, context.getMainLooper());
		// A config kept from an earlier call skips the request and is shown again.
		if (config == null)
			new AdDspManager(context).preLoad(context, posId, this);
		else
			handler.sendEmptyMessage(0);
	}

	public BannerAdDsp(Context context, BannerAdDspListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		// A preload exception is swallowed and construction goes on.
		try {
			AdView.preLoad(context);
		} catch (Exception e) {
		}
	}

	/**
	 * Runs from handler message 0. The GDT branch casts context to Activity, so the context must
	 * be an Activity.
	 */
	final void showAd() {
		Log.d("adtrace","loadBannerAdDsp: " +  config.adslot_id + config.adChannel
				);
		Log.d("adtrace", "是否相等: " + config.adChannel.getValue().equals(AdChannel.GDT.getValue()));
		if (config != null) {
			if (config.adChannel.getValue().equals(AdChannel.GDT.getValue())) {
				Log.d(TAG, "GDT way");
				adView = new BannerView((Activity) context, ADSize.BANNER,
						config.app_id, config.adslot_id);
				((BannerView) adView).setRefresh(30);
				((BannerView) adView)
						.setADListener(new BannerAdDspGdtListener(this));
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				addView(adView, params);
				((BannerView) adView).loadAD();
			} else {
				showObdabexAd();
			}
		} else {
			// A missing config is reported as a failure with an empty DspFailInto.
			if (listener != null) {
				listener.onAdFailed(new DspFailInto()); // 没有配置广告
			}
		}
	}

	final void showObdabexAd() {
		Log.d(TAG, "Obdabex way");
		adView = new AdView(context, AdSize.Banner, posId);
		((AdView) adView).setListener(new BannerAdDspObdabexListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addView(adView, params);
	}

	/**
	 * Message 0 shows the configured channel and message 1 falls back to Obdabex. Call loadBanner
	 * first so that handler exists.
	 */
	@Override
	public void configSuccess(AdDspConfig response) {
		this.config = response;
		handler.sendEmptyMessage(0);
	}

	@Override
	public void configFail(String msg) {
		Log.d("adtrace", "configFail: " );
		handler.sendEmptyMessage(1);
	}
}
