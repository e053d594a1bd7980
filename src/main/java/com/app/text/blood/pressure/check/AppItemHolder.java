/*
 * Caches one grid cell's name and icon views so getView skips repeated lookups.
 */
package com.app.text.blood.pressure.check;

import android.widget.ImageView;
import android.widget.TextView;

final class AppItemHolder 
{
	TextView name;
	
	ImageView icon;	
}
