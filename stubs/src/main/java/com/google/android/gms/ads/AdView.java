// Stand-in for the ad service's banner view (see README): no ad network is reached here, so it
// stays empty and every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	/** Loads as the full-screen ad does, and so fails the same way. */
	private final InterstitialAd ad;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ad = new InterstitialAd(context);
	}

	public void setAdListener(AdListener listener) {
		ad.setAdListener(listener);
	}

	public void loadAd(AdRequest request) {
		ad.loadAd(request);
	}
}
