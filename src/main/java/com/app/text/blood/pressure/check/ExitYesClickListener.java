/*
 * Ends the exit screen on click; finish() starts no other screen, so nothing opens after it.
 */
package com.app.text.blood.pressure.check;

import android.view.View;

/**
 * Leaves the app: the exit screen is the last one left, so closing it ends the app.
 */
final class ExitYesClickListener implements View.OnClickListener 
{
	final ExitActivity activity;
	
	ExitYesClickListener(ExitActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View clickView) 
	{
		activity.finish();
	}
}
