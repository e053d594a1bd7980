/*
 * Restarts selection from the result screen. It finishes any SelelctActivity held in its static
 * instance field, opens a new one, and finishes ResultActivity, so neither old screen stays on the
 * back stack.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.view.View;

final class ResultSelectClickListener implements View.OnClickListener
{

	final ResultActivity activity;
	
	 protected ResultSelectClickListener(ResultActivity activity)
	 {
	       this.activity = activity;
     }

	@Override
	public final void onClick(View clickView) 
	{
		
		 if (SelelctActivity.instance != null)
	      {
	    	  SelelctActivity.instance.finish();
	      }
		
		 Intent intent = new Intent(activity, SelelctActivity.class);
		 activity.startActivity(intent);
		 activity.finish();
	}
}
