/*
 * Moves the splash screen on from interstitial ad events. A loaded ad is shown only while
 * canMoveOn is still set. A failed load schedules DelayedSplashRedirect to run after 3000 ms.
 * Closing the ad opens StartApp_Activity and finishes SplashScreen.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * The splash moves on at most once, because every exit path clears canMoveOn before starting
 * StartApp_Activity.
 */
final class SplashAdListener extends AdListener 
{
	final SplashScreen splashScreen;
	
	SplashAdListener(SplashScreen activity) 
	{
		super();
		
		this.splashScreen = activity;
	}

        @Override
        public final void onAdLoaded() 
        {
          if(splashScreen.interstitialAd.isLoaded()&&splashScreen.canMoveOn)
			{
        	  splashScreen.interstitialAd.show();
			}
        }
        
        
        @Override
        public final void onAdFailedToLoad(int errorCode) 
        {
           // The no-argument Handler posts to the calling thread's Looper. If another exit path
           // clears canMoveOn during the 3 s wait, the redirect does nothing.
           new Handler().postDelayed(new DelayedSplashRedirect(this), 3000L);
        }

        @Override
        public final void onAdClosed() 
        {
            if(splashScreen.canMoveOn)
			{
				Intent startIntent = new Intent(splashScreen, StartApp_Activity.class);
				
				splashScreen.canMoveOn=false;
				
				splashScreen.startActivity(startIntent);
				
				splashScreen.finish();
			}
        }
}
