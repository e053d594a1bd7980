/*
 * Caches one exit row's name and icon views, kept in the row's tag.
 */
package com.app.text.blood.pressure.check;

import android.widget.ImageView;
import android.widget.TextView;

final class ExitItemHolder 
{
	TextView name;
	
	ImageView icon;
}
