/*
 * Picks an interstitial source from the placement config fetched by AdDspManager and builds either
 * a GDT InterstitialAD or an Obdabex AdView into adObject. Config callbacks post 0 or 1 to an
 * IntersititialAdDspHandler on the main looper, which then calls showAd or showObdabexAd. The two
 * listener classes read adObject and listener back from this instance. loadIntersititial must run
 * before any config callback, because those callbacks use handler.
 */
package com.obdabex.sdk.dsp.dsp_out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.obdabex.sdk.AdSize;
import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.AdDspConfig;
import com.obdabex.sdk.dsp.AdDspManager;
import com.obdabex.sdk.dsp.BaseDspListener;
import com.qq.e.ads.interstitial.InterstitialAD;

/**
 * Interstitial wrapper, not a view. The GDT ad shows itself once received. The Obdabex ad shows
 * only when the caller calls loadAd.
 */
public class IntersititialAdDsp implements BaseDspListener.ConfigListener {

	public static abstract class InterAdDspListener implements BaseDspListener {

		public void onAdOpened() {
		};

		/**
		 * 广告关闭
		 */
		public void onAdClosed() {
		};

		public void onADLeftApplication() {
		}

	}

	public static final String TAG = "IntersititialAdDsp";
	private Handler handler;
	private AdDspConfig config;
	private String posId;
	private Context context;
	BaseDspListener listener;
	/**
	 * adObject is null until showAd or showObdabexAd runs. After that it is an InterstitialAD on
	 * the GDT branch and an AdView on the Obdabex branch.
	 */
	Object adObject;

	public void loadIntersititial(Context context, String posId) {
		this.posId = posId;
		handler = new IntersititialAdDspHandler(this, context.getMainLooper());
		// A config kept from an earlier call is reused without a new request, and each call
		// replaces handler.
		if (config == null)
			new AdDspManager(context).preLoad(context, posId, this);
		else
			handler.sendEmptyMessage(0);
	}

	public IntersititialAdDsp(Context context,
			InterAdDspListener listener) {
		this.context = context;
		this.listener = listener;
		try {
			AdView.preLoad(context);
		} catch (Exception e) {
		}
	}

	final void showAd() {
		// With no config or no channel value, nothing is built and the listener is not told.
		if (config != null && config.adChannel.getValue() != null) {
			// Any channel value other than "gdt" takes the Obdabex path.
			if (config.adChannel.getValue().equals(AdChannel.GDT.getValue())) {
				adObject = new InterstitialAD((Activity) context,
						config.app_id, config.adslot_id);
				((InterstitialAD) adObject)
						.setADListener(new IntersititialAdDspGdtListener(this));
				((InterstitialAD) adObject).loadAD();
			} else {
				showObdabexAd();
			}
		}
	}

	final void showObdabexAd() {
		// The AdView is not added to a layout here; it appears only when loadAd is called.
		adObject = new AdView(context, AdSize.Interstitial, posId);
		((AdView) adObject).setListener(new IntersititialAdDspObdabexListener(
				this));
	}

	/**
	 * Before the ad object exists this does nothing. On the GDT path adObject is an
	 * InterstitialAD, so the cast throws and the catch only prints the trace; GDT ads are shown by
	 * IntersititialAdDspGdtListener instead.
	 */
	public void loadAd() {
		if (adObject != null) {
			try {
			((AdView) adObject).showInterstialAd();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void configSuccess(AdDspConfig response) {
		this.config = response;
		// This must follow loadIntersititial, since handler is created there.
		handler.sendEmptyMessage(0);
	}

	@Override
	public void configFail(String msg) {
		handler.sendEmptyMessage(1);
	}
}
