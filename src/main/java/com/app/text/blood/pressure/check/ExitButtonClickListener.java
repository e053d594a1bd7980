/*
 * Leaves the exit screen by opening StartApp_Activity and finishing ExitActivity, so the exit
 * screen does not stay on the back stack.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.view.View;

final class ExitButtonClickListener implements View.OnClickListener 
{
	final ExitActivity activity;
	
	protected ExitButtonClickListener(ExitActivity act)
	{
		this.activity = act;
	}
	
	@Override
	public final void onClick(View clickView) 
	{
		Intent startIntent = new Intent(activity.getApplicationContext(), StartApp_Activity.class);
		
    	activity.startActivity(startIntent);
		
		activity.finish();
	}
}
