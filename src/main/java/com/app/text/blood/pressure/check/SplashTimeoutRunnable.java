package com.app.text.blood.pressure.check;

import android.content.Intent;

/**
 * Fallback exit from the splash. It does nothing if an ad callback already cleared canMoveOn.
 */
final class SplashTimeoutRunnable implements Runnable 
{
	final SplashScreen splashScreen;
	
	SplashTimeoutRunnable(SplashScreen activity) 
	{
		splashScreen = activity;
	}
		
	@Override
	public void run() 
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
