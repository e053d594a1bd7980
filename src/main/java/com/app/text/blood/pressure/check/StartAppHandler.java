/*
 * Builds the start screen's promoted-app views on the main thread from the results the two load
 * tasks post. Message 0 from FrontAppsLoadTask inflates front_link_layout into link_layout, with a
 * grid backed by frontPicks. Message 1 from TopAppsLoadTask shows top_lay, pulses it with a scale
 * animation and loads the first topPicks icon into top_gift. Other codes, including 99, are
 * ignored.
 */
package com.app.text.blood.pressure.check;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

final class StartAppHandler extends Handler
{
	final StartApp_Activity activity;
	
	StartAppHandler(StartApp_Activity context)
	{
		activity = context;
	}
	
	@Override
	public final void handleMessage(Message message) 
	{
      switch(message.what)
      {
      	case 0:

      		if(activity.frontPicks.size()>0)
      		{
	      	  if(activity.frontPicks.size()>=0)
		          {
	      		    LayoutInflater linflater=(LayoutInflater)activity.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		          	
	      		   RelativeLayout layout = ((RelativeLayout)activity.findViewById(R.id.link_layout));
		          	
	      		   layout.setVisibility(View.VISIBLE);
	    		 
		          	// Inflated with no parent and then added, so each message 0 appends another
		          	// copy of the layout to link_layout.
		          	View frontlayout = linflater.inflate(R.layout.front_link_layout, null);
		          	
		          	layout.addView(frontlayout);
		          	
		            GridView gview = (GridView) frontlayout.findViewById(R.id.bottom_gridview);
		            
		            AppGridAdapter adapter=new AppGridAdapter(activity,activity.appContext,activity.frontPicks);
		          
	      		    gview.setAdapter(adapter); 	
	      		 
		      		 // The listener gets the same frontPicks list that backs the adapter.
		      		 gview.setOnItemClickListener(new FrontGridItemClickListener(activity,activity.frontPicks));		          	
		          }
      		}
      		
      	break;
      
      	case 1:
      		
      		 if(activity.topPicks.size()>0)
      		    {
	      		      RelativeLayout TopLayout = (RelativeLayout)activity.findViewById(R.id.top_lay);
		          	  
	      		      TopLayout.setVisibility(View.VISIBLE);
		          	  
	      		      ImageView topGiftIcon = (ImageView)activity.findViewById(R.id.top_gift);

	      		     Animation animation;
	      			
	      			 // Scales between 100% and 90% around the view's centre, at 0.5 of its own
	      			 // width and height. With REVERSE and INFINITE repeats, each 600 ms half-cycle
	      			 // shrinks the view and the next grows it back.
	      			 animation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	          		
	          		 TopLayout.startAnimation(animation);
	      			  	
	          	     animation.setDuration(600);	
	          		
	        	     animation.setInterpolator(new LinearInterpolator());	
	        		
	        	     animation.setRepeatCount(Animation.INFINITE);
	        		 
	        	     animation.setRepeatMode(Animation.REVERSE);
		          	 
	        	     // Only the first entry is used. TopAppsLoadTask puts exactly one entry into
	        	     // topPicks when it has any.
	        	     AppInfo item = (AppInfo) activity.topPicks.get(0);
		             
		             activity.imageLoader.displayImage(item.getIconUrl(),topGiftIcon);
		        	
		        	TopLayout.setOnClickListener(new TopLayoutClickListener(activity,activity.topPicks));	
      		   }
      	
      	 break;
      	   	
      }
		
	}
	
    
	
}
