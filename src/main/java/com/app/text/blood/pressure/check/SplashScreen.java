/*
 * Splash screen that requests an interstitial and schedules SplashTimeoutRunnable for 10 seconds
 * later; both that runnable and SplashAdListener receive the activity. canMoveOn is true once the
 * ad is requested and false after the screen is destroyed.
 */
package com.app.text.blood.pressure.check;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {
	boolean canMoveOn = false;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_splash_screen);

		interstitialAd = new InterstitialAd(SplashScreen.this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// Set before the listener is attached, so any ad callback already sees it true.
		canMoveOn = true;
		interstitialAd.setAdListener(new SplashAdListener(this)); 
		
		Handler adTimeOutHandler = new Handler();
		// 10000 ms is 10 s; the runnable is posted whether or not the ad loads.
		adTimeOutHandler.postDelayed(new SplashTimeoutRunnable(this), 10000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so that a pending exit path finds the screen gone and opens nothing.
		canMoveOn = false;
	}

}
