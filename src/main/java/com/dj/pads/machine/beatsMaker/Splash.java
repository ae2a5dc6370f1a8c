/*
 * Shows a fullscreen splash screen while an interstitial ad loads, then after five seconds either
 * shows the ad or opens Main directly. If the ad is shown, Main opens only when it is closed,
 * through the listener. The pending timer task is cancelled in onDestroy.
 */
package com.dj.pads.machine.beatsMaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {

	/**
	 * Delay in milliseconds before AdShowTask runs.
	 */
	private static int SPLASH_TIME_OUT = 5000;

	private InterstitialAd interstitialAd;

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);

		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(Splash.this.getResources().getString(
				R.string.interstitial_ad));

		AdLoad();

		handler.postDelayed(new AdShowTask(), SPLASH_TIME_OUT);
	}

	@Override
	protected void onDestroy() {
		// A splash left before the timeout must not open Main or show the ad afterwards.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void AdShow() {

		// If the ad has not loaded within the timeout, the splash skips it and opens Main at once.
		if (interstitialAd.isLoaded()) {

			interstitialAd.show();
		} else {

			startActivity(new Intent(this, Main.class));
			finish();
		}
	}

	public void AdLoad() {

		AdRequest interstitialRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(interstitialRequest);

		interstitialAd.setAdListener(new AdClosedListener());
	}

	class AdShowTask implements Runnable {
		@Override
		public void run() {

			AdShow();
		}
	}

	class AdClosedListener extends AdListener {

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}

		@Override
		public void onAdClosed() {

			// Main is reached this way only after AdShow has shown the ad.
			startActivity(new Intent(Splash.this, Main.class));
			finish();
		}
	}

}
