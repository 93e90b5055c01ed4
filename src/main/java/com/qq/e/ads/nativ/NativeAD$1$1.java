/*
 * Once a POFactory arrives, creates the native ad delegate with a listener adapter. It then
 * applies the browser type in g and the download confirmation policy in h when they are set, and
 * calls loadAD for each count in e. A null factory skips all setup.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class NativeAD$1$1 implements Runnable {
	private NativeAD$1 outer;
	private POFactory factory;

	NativeAD$1$1(NativeAD$1 outerRunnable, POFactory poFactory) {
		outer = outerRunnable;
		factory = poFactory;
	}

	@Override
	public void run() {
		try {
			if (factory != null) {
				outer.d.a_3 = factory.getNativeADDelegate(outer.a, outer.b, outer.c, outer.d.new ADListenerAdapter(
						(byte) 0));
				NativeAD.access$3200(outer.d, true);
				if (outer.d.g != null) {
					outer.d.setBrowserType(outer.d.g);
				}

				if (outer.d.h != null) {
					outer.d.setDownAPPConfirmPolicy(outer.d.h);
				}

				// replay load requests queued before the delegate was ready
				for (Integer count : outer.d.e) {
					outer.d.loadAD(count);
				}
			}
		} catch (Throwable e) {
			GDTLogger.e("Exception while init Native Core", e);
		} finally {
			// Runs after both success and failure, because any exception above is only logged and
			// never rethrown.
			NativeAD.access$3200(outer.d, true);
		}

	}
}
