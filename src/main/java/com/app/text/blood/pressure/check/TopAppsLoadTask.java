/*
 * Fetches the top app list for StartApp_Activity on a background thread. It posts the package name
 * to topUrl and parses the JSON "data" array into AppInfo entries, skipping this app's own
 * package. It picks one random entry into topPicks, then sends message 1, which StartAppHandler
 * turns into the pulsing top icon. JSON and IO errors are swallowed, so message 1 still goes out.
 * Other exceptions reach doInBackground, which sends 99 instead.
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

final class TopAppsLoadTask extends AsyncTask
{
	StartApp_Activity activity;
	
	TopAppsLoadTask(StartApp_Activity mainActivity)
	{
		activity = mainActivity;
	}

	private Void loadTopApps() 
	{	AppInfo appInfo;
		String appName,AppIcon,PackageName;
		
		try 
		{  
			 DefaultHttpClient httpClient = new DefaultHttpClient();
		     
		     HttpPost postRequest = new HttpPost(activity.topUrl);		     
		    
			 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			    
			 // The package name is the only form field sent, as "packagename".
			 nameValuePairs.add(new BasicNameValuePair("packagename", activity.appContext.getPackageName() ));
			 
		     postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));

		     HttpResponse httpResponse=null;
		     
 	        	 httpResponse = httpClient.execute(postRequest);
 	        	 
 	        	 activity.response=EntityUtils.toString(httpResponse.getEntity());
 			 
 			    // A failed request ends the load above, so no earlier body is parsed here.
 			    Log.i("Response : ", activity.response);
 		
			    JSONObject json = new JSONObject(activity.response);
			    
				// getJSONArray throws a JSONException when "data" is missing. The exception is
				// caught below, and no entries are added in that case.
				JSONArray jsonArray = json.getJSONArray("data");
				
 			    for (int i = 0; i < jsonArray.length(); i++) 
 			    {
 			    	JSONObject jsonObject = jsonArray.getJSONObject(i);
 			    	
 			    	appName = jsonObject.getString("AppName");
 			    	
 			    	PackageName = jsonObject.getString("PkgName");
 			    	
 			    	AppIcon = jsonObject.getString("AppIcon");
 			    	  	
 			    	activity.currentPackage = activity.getApplicationContext().getPackageName().trim();
 			    	
 			    	// The comparison is exact, so an entry is skipped only when PkgName matches
 			    	// the trimmed package name character for character.
 			    	if(!PackageName.equals(activity.currentPackage))
 			    	  {
 			    		  appInfo= new AppInfo();
 				    	  
 				    	  appInfo.setAppName(appName);
 				    		
 				    	  appInfo.setPackageName(PackageName);
 				    
 				    	  appInfo.setIconUrl(AppIcon);
 				    	  
 				    	  activity.topApps.add(appInfo); 
 					    
 				    	  AppInfo.setFrontAppList(activity.topApps);
 			    	  }
 			    }
		 }
		 catch (JSONException e)
		 {
				
		 } 
		 catch (IOException e) 
		 {
					
		 }
	
		 // Also reached after a caught error. If topApps is empty, topPicks keeps its earlier list
		 // and message 1 shows nothing.
		 if(activity.topApps.size()>0)
	        {
		       int counter;
		      
		       Random random = new Random();
		
		       activity.topPicks = new ArrayList(1);
			   
		       activity.randomIndices = new ArrayList(1);
			    
	          // Picks a single random entry
	          for (counter = 0; counter <=0;) 
	          {
	    	     // randomIndices starts empty, so the first draw is always accepted and the loop
	    	     // runs once. With 4 entries, one of indices 0 to 3 is picked.
	    	     int randomIndex = random.nextInt(activity.topApps.size());
	        	
	     	    if(!activity.randomIndices.contains(randomIndex))
	     	    {
	     	    	activity.randomIndices.add(randomIndex);
	     	   
	     	    	appInfo = (AppInfo) activity.topApps.get(randomIndex);

	     	    	activity.topPicks.add(appInfo);					        	    	
	        	    counter++;
	     	    }
	          }
	        }
		
		// StartAppHandler reads topPicks only after this message arrives, once the pick is
		// complete.
		activity.handler.sendMessage(activity.handler.obtainMessage(1));
		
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
		try 
		{				
			return loadTopApps();
		}
		catch (Exception e) 
		{		
			// Sent instead of message 1 when loadTopApps throws an exception other than a JSON or
			// IO error.
			activity.handler.sendMessage(activity.handler.obtainMessage(99));
		}
		
		return null;
	}

}
