/*
 * Handles the start screen's interstitial. After the ad closes, it opens SelelctActivity and
 * requests a new ad, so a later start click can show one again. Load events are ignored.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class StartAppAdListener extends AdListener
{
	final StartApp_Activity activity;
	
	 StartAppAdListener(StartApp_Activity mainActivity)
	 {
        activity = mainActivity;				
	 }

	  @Override
	  public final void onAdLoaded() 
	  {
		   
	  }
	  
	  @Override
	  public final void onAdFailedToLoad(int errorCode) 
	  {
		  
	  }
	
       @Override
       public final void onAdClosed() 
       {
    	   activity.startActivity(new Intent(activity, SelelctActivity.class));
           
		   // Needed because a shown interstitial must load again before isLoaded returns true.
		   activity.loadInterstitial();
       }
}
