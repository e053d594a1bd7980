package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped grid entry.
 */
final class FrontGridItemClickListener implements AdapterView.OnItemClickListener 
{
	final StartApp_Activity activity;
	
	final ArrayList items;
	
	FrontGridItemClickListener(StartApp_Activity activity, ArrayList items)
	{
		this.activity = activity;
		
		this.items = items;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View clickView, int position, long id) 
	{
		// items must be in the same order as the grid's adapter, and a position past its end makes
		// get throw.
		AppInfo item = (AppInfo) items.get(position);
		
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackageName())));
	}
}
