// Stand-in for the ad service's class of this name (see README): no ad network is reached here.
package com.google.android.gms.ads;

/**
 * Receives what happens to an ad. Every callback does nothing unless overridden.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
