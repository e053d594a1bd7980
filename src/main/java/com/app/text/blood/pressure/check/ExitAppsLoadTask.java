/*
 * Loads ExitActivity's app list on a background thread and copies it into pendingItems in random
 * order. It then posts message 0 to the activity's handler, or message 99 if anything throws.
 * ExitHandler turns message 0 into the list display and has no case for 99, so a failure shows
 * nothing.
 */
package com.app.text.blood.pressure.check;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

final class ExitAppsLoadTask extends AsyncTask
{
	final ExitActivity activity;
	
	ExitAppsLoadTask(ExitActivity ctx)
	{
		activity = ctx;
	}

	private Void loadExitApps() 
	{	
		try 
		{   
		 ExitActivity.loadExitApps(activity);
	    
		 // Draws indices until each has been used once. randomIndices records the used Integer
		 // indices.
		 // With 3 entries, pendingItems gets all 3 in random order.
		 if(activity.appList.size()>0)
	      {
		   int counter;
	    
		   Random random = new Random();
	
		   activity.pendingItems = new ArrayList(activity.appList.size());
		   
		   activity.randomIndices = new ArrayList(activity.appList.size());
		  
	      // Adds every entry once, in random order
	      for (counter = 0; counter < activity.appList.size();) 
	      {
	    	 int randomIndex = random.nextInt(activity.appList.size());
	        	
	     	// A drawn index that was already used is dropped and drawn again, so the loop only
	     	// ends once every index has come up. With 3 entries, the last index needs 3 draws on
	     	// average.
	     	if(!activity.randomIndices.contains(randomIndex))
	     	{
	     		activity.randomIndices.add(randomIndex);
	
	     		AppInfo appInfo = (AppInfo) activity.appList.get(randomIndex);
	     	
	     		activity.pendingItems.add(appInfo);
	     	    
	     		counter++;
	     	}
	    }
		 }  
		 
		 activity.handler.sendMessage(activity.handler.obtainMessage(0));
		}
		catch (Exception e) 
		{		
			// Message 99 is also sent when the load itself throws, before any shuffling.
			activity.handler.sendMessage(activity.handler.obtainMessage(99));
		}
		
		return null;		
	}
	
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Object... urls) 
	{			
		return loadExitApps();
	}

}
