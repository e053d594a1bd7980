/*
 * Click handler bound to an ExitActivity that opens a view intent for a market link to this app's
 * own listing.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
final class ExitRateClickListener implements View.OnClickListener 
{
	final ExitActivity activity;
	
	ExitRateClickListener(ExitActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View clickView) 
	{
		// The id is read from getPackageName when clicked, so the link follows the installed
		// package rather than a fixed string.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
