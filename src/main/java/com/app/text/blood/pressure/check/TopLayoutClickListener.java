package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the store page of the top gift, the single entry of the list.
 */
final class TopLayoutClickListener implements View.OnClickListener 
{
	final StartApp_Activity activity;
	
	final ArrayList items;
	
	TopLayoutClickListener(StartApp_Activity activity, ArrayList items)
	{
		this.activity = activity;
		
		this.items = items;
	}
	
	@Override
	public final void onClick(View clickView) 
	{
		// Only index 0 is read, so an empty list makes get throw.
		AppInfo item = (AppInfo) items.get(0);
		
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackageName())));
	}
}
