// Stand-in for the ad service's class of this name (see README): no ad network is reached here.
package com.google.android.gms.ads;

/**
 * A request for an ad. With no ad network to ask, every load fails.
 */
public class AdRequest {

	/** The error code that a failed load reports: no network answered. */
	static final int ERROR_CODE_NETWORK_ERROR = 2;

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
