// Stand-in for the ad service's full-screen ad (see README): no ad network is reached here, so
// every load fails, it is never loaded and it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.Ad {

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	/** With no network to ask, the unit id goes nowhere. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	@Override
	public AdListener listener() {
		return adListener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.fail(this);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
