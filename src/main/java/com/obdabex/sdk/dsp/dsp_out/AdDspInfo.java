/*
 * Holds one native ad's title, description, image and logo URLs, size, and the SDK object behind
 * it. Setters are protected, so same-package code such as NativeAdDsp.parseFromGDT fills the item,
 * while callers read it through the public getters.
 */
package com.obdabex.sdk.dsp.dsp_out;

import android.content.Context;
import android.view.View;

import com.obdabex.sdk.NativeAds;

public class AdDspInfo {
	/**
	 * Strings start empty rather than null; a setter given null replaces that.
	 */
	String desc1 = "", imgUrl = "", title = "";
	String logoUrl = "";
	String account = "";
	int width = 0, height = 0;
	/**
	 * parseFromGDT stores a GDT NativeADDataRef here; onclicked reacts only when the object is a
	 * NativeAds.
	 */
	protected Object nativeAd;

	protected void setDesc1(String desc) {
		desc1 = desc;
	}

	public String getDesc1() {
		return desc1;
	}

	protected void setImgurl(String url) {
		imgUrl = url;
	}

	public String getImgurl() {
		return imgUrl;
	}

	protected void setTitle(String tit) {
		title = tit;
	}

	public String getTitle() {
		return title;
	}

	protected void setLogourl(String url) {
		logoUrl = url;
	}

	public String getLogourl() {
		return logoUrl;
	}

	/**
	 * parseFromGDT never sets width or height, so GDT items report 0 for both.
	 */
	protected void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	protected void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	protected void setNativeAd(Object nativeAd) {
		this.nativeAd = nativeAd;
	}

	/**
	 * Only Obdabex NativeAds items respond. The ad's id is passed as the url to register. Items
	 * that hold a GDT data object do nothing here.
	 */
	public void onclicked(Context context, View view) {
		if (nativeAd != null && nativeAd instanceof NativeAds) {
			String url = ((NativeAds) nativeAd).getId();
			((NativeAds) nativeAd).register(context, view, url);
		}
	}
}
