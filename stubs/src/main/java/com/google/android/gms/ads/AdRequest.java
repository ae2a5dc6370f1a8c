// Stand-in for the ad service's class of this name (see README): no ad network is reached here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A request for an ad. With no ad network to ask, every load fails.
 */
public class AdRequest {

	/** The error code that a failed load reports: no network answered. */
	static final int ERROR_CODE_NETWORK_ERROR = 2;

	/**
	 * Reports a failed load to the listener that the ad holds once the main thread runs, so a
	 * listener set right after loadAd hears of it.
	 */
	static void fail(final Ad ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (ad.listener() != null) {
					ad.listener().onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	/** An ad that has a listener to report to. */
	interface Ad {
		AdListener listener();
	}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
