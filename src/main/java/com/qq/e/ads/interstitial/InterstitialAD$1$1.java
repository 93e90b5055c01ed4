/*
 * Once a POFactory arrives, asks it for an interstitial view built from the outer runnable's a, b
 * and c, attaches a listener adapter, then calls loadAD while f counts down.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class InterstitialAD$1$1 implements Runnable {
	private InterstitialAD$1 outer;
	private POFactory factory;

	InterstitialAD$1$1(InterstitialAD$1 outerRunnable, POFactory poFactory) {
		outer = outerRunnable;
		factory = poFactory;
	}

	@Override
	public void run() {
		try {
			if (factory != null) {
				outer.d.a_3 = factory.getIADView(outer.a, outer.b, outer.c);
				outer.d.a_3.setAdListener(outer.d.new ADListenerAdapter((byte) 0));
				InterstitialAD.access$3200(outer.d, true);
				// With f at 2 this calls loadAD twice and leaves f at -1.
				while (outer.d.f-- > 0) {
					outer.d.loadAD();
				}
			}
		} catch (Throwable e) {
			GDTLogger.e("Exception while init IAD Core", e);
		} finally {
			InterstitialAD.access$3200(outer.d, true);
		}
	}
}
