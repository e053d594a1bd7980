/*
 * Handles the result screen's interstitial ad. Only closing the ad has an effect: it opens
 * StartApp_Activity and finishes ResultActivity. Load success and failure do nothing.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class ResultAdListener extends AdListener 
{

	final ResultActivity activity ;
	
	 ResultAdListener(ResultActivity activity )
	 {
	   this.activity=activity;
		 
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
       Intent intent = new Intent(activity, StartApp_Activity.class);
       activity.startActivity(intent);
       activity.finish();
    }
	
	
}
