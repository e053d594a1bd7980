/*
 * Binds the shuffled AppInfo entries to rows inflated from exit_listview_listitem. Each new row
 * keeps an ExitItemHolder in its tag, so a recycled row skips the view lookups. Each bind loads
 * the icon through ExitActivity's imageLoader and writes the name into the row's TextView.
 */
package com.app.text.blood.pressure.check;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Fills the exit list. The current holder lives in activity.holder, so it is only valid inside
 * one getView call.
 */
final class ExitAppsAdapter extends ArrayAdapter
{
	final ExitActivity activity;
	
	Context context;
	
	ArrayList items = new ArrayList();
	    
	int itemLayoutId = R.layout.exit_listview_listitem;

	 public ExitAppsAdapter(ExitActivity activity,Context context,ArrayList items) 
	 {
		super(context, R.layout.exit_listview_listitem, items);
		
		this.activity= activity;
		
		this.context = context;
		
		this.items = items;		
	}
	 
	 @Override
	    public final View getView(int position, View convertView, ViewGroup parent) 
	    {
	        if (convertView == null) 
	        {
	        	// The cast requires the context passed to the constructor to be an Activity.
	        	LayoutInflater inflaterObj = ((Activity) context).getLayoutInflater();
	        
	            convertView = inflaterObj.inflate(itemLayoutId, parent, false);
	            
	            activity.holder = new ExitItemHolder();
	            
	            activity.holder.icon =((ImageView) convertView.findViewById(R.id.exit_page_appicon));
	            
	            activity.holder.name = ((TextView) convertView.findViewById(R.id.exit_page_appname));
	            
	            convertView.setTag(activity.holder);
	        }
	        else 
	        {
	        	activity.holder = (ExitItemHolder) convertView.getTag();
	        }

	        // position stays below the size of items, the same list given to super.
	        AppInfo navigationItem = (AppInfo) items.get(position);
	        
	        activity.imageLoader.displayImage(navigationItem.getIconUrl(), activity.holder.icon);
	        
	        activity.holder.name.setText(navigationItem.getAppName());
	        
	        // The size is applied on every bind, so recycled rows also get 18 scaled pixels and
	        // any size from the layout is replaced.
	        activity.holder.name.setTextSize(18);
	        
	        return convertView;
	    }
	    
}
