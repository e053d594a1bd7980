/*
 * Holds one promoted app's name, package name and icon URL, each starting as an empty string. It
 * also keeps static lists that the load tasks publish. The static setters store the passed list
 * reference itself, so later additions to that list also show through the static field.
 */
package com.app.text.blood.pressure.check;

import java.util.ArrayList;

public final class AppInfo
{
	String description = "",appName = "",packageName = "",iconUrl = "";

	public static ArrayList frontAppList = new ArrayList();

    public static ArrayList topAppList = new ArrayList();

    public static ArrayList appList = new ArrayList();
    
    public AppInfo(){}

    public static void setFrontAppList(ArrayList frontAppList) 
    {    	
    	AppInfo.frontAppList = frontAppList;              	
    }
    
    public static void setTopAppList(ArrayList topAppList) 
    {    	
    	AppInfo.topAppList = topAppList;    	         	
    }

    public static void setAppList(ArrayList appList) 
    {    	
    	AppInfo.appList = appList;
    }
    
    public String getIconUrl() 
    {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) 
	{
		this.iconUrl = iconUrl;
	}

	public String getAppName() 
	{
		return appName;
	}

	public void setAppName(String appName)
	{
		this.appName = appName;
	}

	public String getPackageName() 
	{
		return packageName;
	}

	public void setPackageName(String packageName) 
	{
		this.packageName = packageName;
	}
	
}
