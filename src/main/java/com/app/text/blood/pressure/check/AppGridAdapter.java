/*
 * Binds promoted AppInfo entries to grid cells inflated from front_listitem. StartAppHandler
 * builds this adapter with frontPicks. getView reuses the AppItemHolder kept in a recycled cell's
 * tag, or creates one for a new cell. It then sets the cell's name and starts the icon load
 * through the activity's shared ImageLoader.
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

final class AppGridAdapter extends ArrayAdapter 
{
	final StartApp_Activity activity;
	
	Context context;
	
	ArrayList items = new ArrayList();
	   
	int itemLayoutId = R.layout.front_listitem;

	public AppGridAdapter(StartApp_Activity act,Context context,ArrayList items) 
	{
		super(context, R.layout.front_listitem, items);
		
		activity = act;
		
		this.context = context;
		
		this.items = items;
	}
	
	 @Override
	    public final View getView(int position, View convertView, ViewGroup parent) 
	    {
	        if (convertView == null) 
	        {
	        	// The cast requires the context to be an Activity. StartAppHandler passes
	        	// appContext, which StartApp_Activity.onCreate sets to the activity itself.
	        	LayoutInflater inflaterObj = ((Activity) context).getLayoutInflater();
	        
	            convertView = inflaterObj.inflate(itemLayoutId, parent, false);
	            
	            // The holder goes into the activity's shared holder field, so that field only
	            // describes this cell until the next getView call.
	            activity.holder = new AppItemHolder();
	            
	            activity.holder.icon =((ImageView) convertView.findViewById(R.id.bottom_icon));
	            
	            activity.holder.name = ((TextView) convertView.findViewById(R.id.bottom_name));
	            
	            convertView.setTag(activity.holder);
	        }
	        else 
	        {
	        	activity.holder = (AppItemHolder) convertView.getTag();
	        }

	        // position stays below the size of items because it is the same list handed to super,
	        // which sets the row count.
	        AppInfo navigationItem = (AppInfo) items.get(position);
	        
	        activity.imageLoader.displayImage(navigationItem.getIconUrl(), activity.holder.icon);
	        
	        activity.holder.name.setText(navigationItem.getAppName());
	        
	        return convertView;
	    }
	
	
}
