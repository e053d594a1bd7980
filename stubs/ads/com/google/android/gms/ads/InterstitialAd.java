// Stand-in for the ad service's full-screen ad (the ad service is not rebuilt here). It never has
// an ad: every load is answered, through the main looper, with a "no fill" failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

	private static final int ERROR_CODE_NO_FILL = 3;

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Never loads an ad; the failure is posted, so it arrives after loadAd returns.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	/** Whether an ad is loaded: never. */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
