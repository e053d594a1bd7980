/*
 * Runs the scanning screen. The static helpers start the scanner sweep, start and stop a heartbeat
 * frame animation, and tick a counter shown on three digital-font displays. They take the activity
 * as a parameter so the listener and runnable classes built in onCreate and startScanAnimation can
 * drive them. updateCounter advances only while printReady and beatStarted are both true,
 * rescheduling counterRunnable through handler. The readings ResultActivity shows come from the
 * static sample arrays filled in the constructor, chosen by sysIndex, diaIndex and hbIndex.
 * Preferences choose the sound and vibration icons, and the "appRunning" flag tracks whether the
 * screen is in the foreground.
 */
package com.app.text.blood.pressure.check;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class ScannerActivity extends Activity {
	/**
	 * Static so the static updateCounter can write to them; they point at the views of the most
	 * recently created instance.
	 */
	static TextView sysText, diaSysText, hbText;
	InterstitialAd resultInterstitial;

	ImageView scannerView, printView, soundButton, vibrateButton;
	/**
	 * Read by ResultActivity as positions in the matching arrays; with 11 entries each, valid
	 * values are 0 to 10.
	 */
	static int sysIndex, diaIndex, hbIndex;
	static int[] sysValues;
	static int[] diaValues;
	static int[] hbValues;
	private ImageView beatView;
	TextView messageText;

	FrameLayout scannerLayout;
	SharedPreferences prefs;
	Handler handler;
	Runnable counterRunnable;
	int counter, scanStarts = 0, releaseCount = 0;
	/**
	 * 40 ms between ticks is about 25 counter steps per second.
	 */
	long delayMs = 40;
	boolean running;
	TranslateAnimation scanAnimation;
	AnimationDrawable beatAnimation;
	boolean printReady, beatStarted;
	InterstitialAd startInterstitial;

	// Sample readings picked from when the result screen is shown.
	public ScannerActivity() {
		// Each construction reassigns the static arrays with the same 11 values.
		sysValues = new int[] { 124, 121, 120, 135, 118, 140, 136, 130,
				105, 112, 115 };
		diaValues = new int[] { 75, 80, 83, 87, 78, 90, 85, 90, 70, 76,
				82 };
		hbValues = new int[] { 74, 73, 76, 72, 82, 86, 70, 79, 71, 85, 75 };
	}

	static void resetCounter(ScannerActivity scannerActivity) {
		scannerActivity.counter = 0;
	}

	static void startScanAnimation(ScannerActivity scannerActivity,
			ImageView view) {
		Vibrator vibrator = (Vibrator) scannerActivity
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Moves from y 90 to minus half the layout height plus 30. For a height of 600 it ends at
		// -270; before layout the height is 0, so it ends at 30.
		scannerActivity.scanAnimation = new TranslateAnimation(0.0f, 0.0f,
				90.0f, -(scannerActivity.scannerLayout.getHeight() / 2) + 30);
		// 800 ms per pass, reversing, with 5 repeats: six alternating passes, 4.8 s in all.
		scannerActivity.scanAnimation.setDuration(800);
		scannerActivity.scanAnimation.setRepeatMode(Animation.REVERSE);
		scannerActivity.scanAnimation.setRepeatCount(5);
		scannerActivity.scanAnimation
				.setAnimationListener(new BloodAnimationListener(
						scannerActivity, view, vibrator, new long[] { 10,
								500, 100, 500 }));
		view.startAnimation(scannerActivity.scanAnimation);
	}

	static void setPrintReady(ScannerActivity scannerActivity,
			boolean b) {
		scannerActivity.printReady = b;
	}

	static void setBeatStarted(ScannerActivity scannerActivity,
			boolean b) {
		scannerActivity.beatStarted = b;
	}

	static void startBeatAnimation(ScannerActivity scannerActivity) {
		// start has no effect on an AnimationDrawable that is already running, so stopping first
		// makes it restart from the first frame.
		if (scannerActivity.beatAnimation.isRunning()) {
			scannerActivity.beatAnimation.stop();
		}
		scannerActivity.beatAnimation.start();
	}

	static void stopBeatAnimation(ScannerActivity scannerActivity) {
		if (scannerActivity.beatAnimation.isRunning()) {
			scannerActivity.beatAnimation.stop();
		}
	}

	// Counts the displays up while the finger is held, else resets them.
	static void updateCounter(ScannerActivity scannerActivity) {
		// With both flags true, the counter goes 1, 2, 3 every 40 ms, showing "001" and "01" at
		// first and "100" after 100 ticks. Once either flag is false, the counter returns to 0 and
		// any pending tick is removed, but the displays keep their last text.
		if (scannerActivity.printReady && scannerActivity.beatStarted) {
			scannerActivity.counter++;
			sysText.setText(String.format("%03d", scannerActivity.counter));
			diaSysText.setText(String.format("%02d", scannerActivity.counter));
			hbText.setText(String.format("%02d", scannerActivity.counter));
			scannerActivity.handler.postDelayed(
					scannerActivity.counterRunnable, scannerActivity.delayMs);
		} else {
			scannerActivity.counter = 0;
			scannerActivity.handler
					.removeCallbacks(scannerActivity.counterRunnable);
		}
	}

	public final void playSound(int soundRes) {
		// Sound defaults to on when the preference has never been set; each call creates a new
		// player.
		if (prefs.getBoolean("sound", true)) {
			MediaPlayer mp = MediaPlayer.create(this.getBaseContext(), soundRes);
			mp.setOnCompletionListener(new MediaReleaseListener(this));

			mp.setLooping(false);
			mp.setVolume(1.0f, 1.0f);
			mp.start();
		}
	}

	int scanRepeats;

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.scanner_layout);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// commit writes the preference synchronously before the layout setup continues.
		prefs.edit().putBoolean("appRunning", true).commit();

		scannerLayout = (FrameLayout) findViewById(R.id.scannerLayout);
		scannerView = (ImageView) findViewById(R.id.ivScanner);

		printView = (ImageView) findViewById(R.id.ivPrint);

		scannerLayout.setOnTouchListener(new ScanTouchListener(this));
		messageText = (TextView) findViewById(R.id.tvMessage);

		beatView = (ImageView) findViewById(R.id.ivBeat);
		beatView.setBackgroundResource(R.anim.animation);
		beatAnimation = (AnimationDrawable) beatView.getBackground();

		// createFromAsset throws if the font is missing from assets.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"digital-7.ttf");

		sysText = (TextView) this.findViewById(R.id.tvSys);
		sysText.setTypeface(typeFace);

		diaSysText = (TextView) this.findViewById(R.id.tvDiaSys);
		diaSysText.setTypeface(typeFace);

		hbText = (TextView) this.findViewById(R.id.tvHb);
		hbText.setTypeface(typeFace);

		// Created on the main thread, so counter ticks run on the UI thread and may update views.
		handler = new Handler();
		counterRunnable = new ScanStepRunnable(this);

		soundButton = (ImageView) findViewById(R.id.ivSound);
		vibrateButton = (ImageView) findViewById(R.id.ivVibrate);

		soundButton.setOnClickListener(new SoundToggleListener(this));
		vibrateButton.setOnClickListener(new VibrateToggleListener(this));

		if (prefs.getBoolean("sound", true))
			soundButton.setImageResource(R.drawable.sound);
		else
			soundButton.setImageResource(R.drawable.mute);

		if (prefs.getBoolean("vibrate", true))
			vibrateButton.setImageResource(R.drawable.viration);
		else
			vibrateButton.setImageResource(R.drawable.viration_off);

		final AdView adView = (AdView) findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());

		resultInterstitial = new InterstitialAd(ScannerActivity.this);
		resultInterstitial.setAdUnitId(getString(R.string.google_full_id));
		resultInterstitial.setAdListener(new ScanResultAdListener(this));
		resultInterstitial.loadAd(new AdRequest.Builder().build());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("appRunning", false).commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause and onDestroy set the flag to false, and onResume sets it back to true.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("appRunning", false).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("appRunning", true).commit();
	}

}
