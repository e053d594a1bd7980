package com.app.text.blood.pressure.check;

import android.content.Intent;

/**
 * Runs 3 s after an ad failure. It uses the same canMoveOn guard as the other exit paths, so only
 * the first one to run opens StartApp_Activity.
 */
final class DelayedSplashRedirect implements Runnable 
{
	final SplashAdListener splashAdListener;
	
	DelayedSplashRedirect(SplashAdListener listener) 
	{
		this.splashAdListener = listener;
	}
		
	@Override
	public final void run() 
	{
		if(splashAdListener.splashScreen.canMoveOn)
		{
			Intent startIntent = new Intent(splashAdListener.splashScreen, StartApp_Activity.class);
			
			splashAdListener.splashScreen.canMoveOn=false;
			
			splashAdListener.splashScreen.startActivity(startIntent);
			
			splashAdListener.splashScreen.finish();
		}
	}
}
