// Stand-in for the ad service's AdListener (the ad service is not rebuilt here): the callbacks the
// app overrides. a() is "ad loaded", b() is "ad closed".
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}

	public void b() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
