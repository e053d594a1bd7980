/*
 * Click handler bound to a StartApp_Activity that opens a view intent for a market link to this
 * app's listing.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
final class RateUsClickListener implements View.OnClickListener 
{
	final StartApp_Activity activity;
	
	RateUsClickListener(StartApp_Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View clickView) 
	{
		// The id comes from the running package name at click time, so each build with its own
		// package gets its own link.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
