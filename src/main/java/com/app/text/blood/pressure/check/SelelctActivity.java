/*
 * Full-screen choice screen with male and female pictures, a banner and an interstitial. It
 * publishes itself in the static instance so ResultActivity can finish it later, and each picture
 * gets its own click listener. loadAd requests a fresh interstitial after the one loaded in
 * onCreate.
 */
package com.app.text.blood.pressure.check;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SelelctActivity extends Activity {
	private ImageView femalePic, malePic;
	InterstitialAd interstitialAd;
	/**
	 * Set in onCreate; ResultActivity checks it for null before calling finish.
	 */
	static SelelctActivity instance;
	protected final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.select_main);

		final AdView adView = (AdView) findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(SelelctActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new StartScannerAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		instance = this;
		malePic = (ImageView) findViewById(R.id.male_pic);
		femalePic = (ImageView) findViewById(R.id.female_pic);

		malePic.setOnClickListener(new StartScannerClickListener(this));
		femalePic.setOnClickListener(new ScannerButtonClickListener(this));
	}

}
