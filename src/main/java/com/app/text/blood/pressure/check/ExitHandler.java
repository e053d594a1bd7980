/*
 * Handles ExitAppsLoadTask's messages on the Looper it was created with. For message 0 it shows
 * pendingItems if that list has entries; other codes such as 99 fall through.
 */
package com.app.text.blood.pressure.check;

import android.os.Handler;
import android.os.Message;

final class ExitHandler extends Handler
{

	final ExitActivity exitActivity;
	
	ExitHandler(ExitActivity ctx)
	{
		exitActivity= ctx;
	}
	
	@Override
	public void handleMessage(Message message) 
	{
      switch(message.what)
      {
      	case 0:

      		if(exitActivity.pendingItems.size()>0)
      		    {
      			 ExitActivity.showExitApps(exitActivity,exitActivity.pendingItems);
      		    }
      		
      	break;
      }
	
	}

}
