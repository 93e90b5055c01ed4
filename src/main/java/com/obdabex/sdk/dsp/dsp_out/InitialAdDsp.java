package com.obdabex.sdk.dsp.dsp_out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obdabex.sdk.AdSize;
import com.obdabex.sdk.AdView;
import com.obdabex.sdk.dsp.AdDspConfig;
import com.obdabex.sdk.dsp.AdDspManager;
import com.obdabex.sdk.dsp.BaseDspListener;
import com.obdabex.sdk.dsp.DspFailInto;
import com.qq.e.ads.splash.SplashAD;

/**
 * Splash ad. The GDT path draws into the caller's container; the Obdabex path adds an AdView to
 * this layout instead.
 */
public class InitialAdDsp extends RelativeLayout implements BaseDspListener.ConfigListener {

	public static abstract class InitialAdDspListener implements BaseDspListener {

		/**
		 * 广告展示成功
		 */
		public void onAdPresent() {
		};

		/**
		 * 用户关闭了广告
		 */
		public void onAdsDismissed() {
		};

		/**
		 * 广告倒计时，可以用于显示广告剩余时间
		 * 
		 * @param millisUntilFinished
		 *            剩余时间，单位 毫秒
		 */
		public void onADTick(long millisUntilFinished) {
		};

	}

	Handler handler;
	private AdDspConfig config;
	String posId;
	public static final String TAG = "InitialAdDsp";
	ViewGroup adView;
	Context context;
	InitialAdDspListener listener;
	ViewGroup container;

	/**
	 * This handler also gets the delayed dismiss message 2 posted by InitialAdDspObdabexListener.
	 */
	public void loadInitial(Context context, String posId) {
		this.posId = posId;
		handler = new InitialAdDspHandler(this, context.getMainLooper());
		// A reused config is shown again without a request.
		if (config == null)
			new AdDspManager(context).preLoad(context, posId, this);
		else
			handler.sendEmptyMessage(0);
	}

	public InitialAdDsp(Context context, ViewGroup container,
			InitialAdDspListener listener) {
		super(context);
		this.context = context;
		this.container = container;
		this.listener = listener;
		try {
			AdView.preLoad(context);
		} catch (Exception e) {
		}
	}

	/**
	 * The GDT path casts context to Activity.
	 */
	final void showAd() {
		if (config != null) {
			if (config.adChannel.getValue().equals(AdChannel.GDT.getValue())) {
				// Constructing SplashAD shows the splash; no separate load call follows.
				new SplashAD((Activity) context, container,
						null, config.app_id, config.adslot_id, new InitialAdDspSplashListener(this), 0);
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
		adView = new AdView(context, AdSize.Initial, posId);
		((AdView) adView).setListener(new InitialAdDspObdabexListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addView(adView, params);
	}

	/**
	 * Message 0 shows the configured channel and message 1 falls back to Obdabex. loadInitial must
	 * run first so that handler exists.
	 */
	@Override
	public void configSuccess(AdDspConfig response) {
		this.config = response;
		handler.sendEmptyMessage(0);
	}

	@Override
	public void configFail(String msg) {
		handler.sendEmptyMessage(1);
	}
}
