package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.view.View;

final class StartButtonClickListener implements View.OnClickListener 
{
	final StartApp_Activity activity;
	
	protected StartButtonClickListener(StartApp_Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View clickView) 
	{
		// If this check passes, opening SelelctActivity is left to StartAppAdListener.onAdClosed();
		// otherwise it opens here.
		if (activity.interstitialAd.isLoaded())  
        {
			activity.interstitialAd.show();
        }
		else
		{
			activity.startActivity(new Intent(activity,SelelctActivity.class));
		}
	}
}
