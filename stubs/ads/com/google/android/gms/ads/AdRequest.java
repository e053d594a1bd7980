// Stand-in for the ad service's AdRequest (the ad service is not rebuilt here): a request that
// carries nothing, built the way the app builds it.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			// Carries nothing, unlike the SDK's built request.
			return new AdRequest();
		}
	}
}
