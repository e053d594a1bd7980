/*
 * Fetches the front app list for StartApp_Activity on a background thread. It posts this app's
 * package name to frontUrl and parses the JSON "data" array into AppInfo entries, skipping this
 * app's own package. It then picks up to two distinct random entries into frontPicks and sends
 * message 0, which StartAppHandler turns into the link grid. JSON and IO errors are swallowed, so
 * message 0 still goes out. Any other exception reaches doInBackground, which sends 99 instead.
 */
package com.app.text.blood.pressure.check;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class FrontAppsLoadTask extends AsyncTask
{

	StartApp_Activity activity;
	
	FrontAppsLoadTask(StartApp_Activity activity) 
	{
		this.activity = activity;
	}

	
	private Void loadFrontApps() 
	{	AppInfo appInfo;
		String appName,AppIcon,PackageName;
		
		try 
		{  
			 DefaultHttpClient httpClient = new DefaultHttpClient();
		     
		     HttpPost postRequest = new HttpPost(activity.frontUrl);		     
		    
			 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			    
			 // The package name is the only form field sent, as "packagename".
			 nameValuePairs.add(new BasicNameValuePair("packagename", activity.appContext.getPackageName() ));
			 
		     postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));

		     HttpResponse httpResponse=null;
		     
 	        	 httpResponse = httpClient.execute(postRequest);
 	        	 
 	        	 activity.response=EntityUtils.toString(httpResponse.getEntity());
 			 
 			    // A failed request ends the load above, so no earlier body is parsed here.
 			    Log.i("Response : ", activity.response);
 			    
 			    // The JSONObject constructor throws a JSONException on a body that is not a JSON
 			    // object. The exception is caught below, and the pick step still runs.
 			    JSONObject json = new JSONObject(activity.response);
			    
				JSONArray jsonArray = json.getJSONArray("data");
 			    
				for (int i = 0; i < jsonArray.length(); i++) 
 			    {
 			    	JSONObject jsonObject = jsonArray.getJSONObject(i);
 			    	
 			    	appName = jsonObject.getString("AppName");
 			    	PackageName = jsonObject.getString("PkgName");
 			    	AppIcon = jsonObject.getString("AppIcon");
 			    	// Recomputed for each entry but always the same trimmed package name. Entries
 			    	// whose PkgName equals it exactly are left out, so the app never lists itself.
 			    	activity.currentPackage = activity.getApplicationContext().getPackageName().trim();
 			    	
 			    	if(!PackageName.equals(activity.currentPackage))
 			    	  {				    	  
 			    		  appInfo= new AppInfo();
 				    	  
 				    	  appInfo.setAppName(appName);
 				    		
 				    	  appInfo.setPackageName(PackageName);
 				    
 				    	  appInfo.setIconUrl(AppIcon);
 				    	  
 				    	  activity.frontApps.add(appInfo);
 	          			  
 	          			  // Publishes the same list reference after each add, so
 	          			  // AppInfo.frontAppList and frontApps become one list.
 	          			  AppInfo.setFrontAppList(activity.frontApps);
 			    	  }    	
 			    }
 			  
		 }
		 catch (JSONException e)
		 {
				
		 } 
		 catch (IOException e) 
		 {
					
		 }
		
		 // Reached after a swallowed JSON or IO error too. If there are no entries, frontPicks
		 // keeps its earlier list and the handler shows nothing.
		 if(activity.frontApps.size()>0)
	        {
			 int counter;
		      
		      Random random = new Random();
		
		      activity.frontPicks = new ArrayList(2);
		     
		      activity.randomIndices = new ArrayList(2);
			  
	      // Picks up to two distinct random entries
	      for (counter = 0; counter < Math.min(2, activity.frontApps.size());) 
	      {
	    	 // Math.min keeps the loop finite. With one entry only index 0 can be drawn, so one
	    	 // pick is made. With 5 entries, draws repeat until two different indices are kept.
	    	 int randomIndex = random.nextInt(activity.frontApps.size());
	        	
	     	if(!activity.randomIndices.contains(randomIndex))
	     	{
	     		activity.randomIndices.add(randomIndex);
	     	    
	     	    appInfo = (AppInfo)activity.frontApps.get(randomIndex);

	     	    activity.frontPicks.add(appInfo);	
	     	    
	     	    counter++;
	     	}        	    	
	    }
	        }
		
		activity.handler.sendMessage(activity.handler.obtainMessage(0));
		
		return null;		
	}
	
    
	
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}

	/**
	 * Any exception that is not a JSON or IO error escapes loadFrontApps and is caught here. In
	 * that case message 99 replaces message 0.
	 */
	@Override
	protected Void doInBackground(Object... urls) 
	{		
		try 
		{				
			return loadFrontApps();
		}
		catch (Exception e) 
		{		
			activity.handler.sendMessage(activity.handler.obtainMessage(99));
		}
		
		return null;
	}
        
}
