/*
 * Once a POFactory arrives, creates the native video delegate into e with a listener adapter. It
 * then applies the browser type in g and the download confirmation policy in h when they are set,
 * and calls loadAD for each count in c. Errors are only logged.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class NativeMediaAD$1$1 implements Runnable {
	private NativeMediaAD$1 outer;
	private POFactory factory;

	NativeMediaAD$1$1(NativeMediaAD$1 outerRunnable, POFactory poFactory) {
		outer = outerRunnable;
		factory = poFactory;
	}

	@Override
	public void run() {
		try {
			if (factory != null) {
				outer.d.e = factory.getNativeVideoADDelegate(outer.a, outer.b, outer.c, outer.d.new ADListenerAdapter(
						(byte) 0));
				NativeMediaAD.access$3200(outer.d, true);
				if (outer.d.g != null) {
					outer.d.setBrowserType(outer.d.g);
				}

				if (outer.d.h != null) {
					outer.d.setDownAPPConfirmPolicy(outer.d.h);
				}

				// replay load requests queued before the delegate was ready
				for (Integer count : outer.d.c) {
					outer.d.loadAD(count);
				}
			}
		} catch (Throwable e) {
			GDTLogger.e("Exception while init NativeMediaAD Core", e);
		} finally {
			// Reached even when the factory is null or delegate creation throws.
			NativeMediaAD.access$3200(outer.d, true);
		}

	}
}
