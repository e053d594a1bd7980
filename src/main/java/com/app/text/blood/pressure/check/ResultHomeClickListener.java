/*
 * Returns from the result screen to a fresh start screen. It first finishes any StartApp_Activity
 * and SelelctActivity still held in their static instance fields. It then shows a loaded
 * interstitial, or, without one, opens StartApp_Activity at once and finishes ResultActivity.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.view.View;

final class ResultHomeClickListener implements View.OnClickListener 
{
	
	final ResultActivity activity;
	
	 protected ResultHomeClickListener (ResultActivity activity)
	 {
	      this.activity = activity;
	 }

	@Override
	 public final void onClick(View clickView) 
	{
		 if (StartApp_Activity.currentInstance != null)
	     {
			 StartApp_Activity.currentInstance.finish();
	     }
		 
		 if (SelelctActivity.instance != null)
	      {
			 SelelctActivity.instance.finish();
	      }
		
		// If this check passes, ResultAdListener.onAdClosed() opens the start screen and finishes
		// this one.
		if (activity.interstitialAd.isLoaded()) 
        {
			activity.interstitialAd.show();
        }
		else 
		{
			Intent intent = new Intent(activity, StartApp_Activity.class);
			
			activity.startActivity(intent);
			
			activity.finish();
		}
	}
}
