/*
 * Dismisses the given AlertDialog when any of its buttons is pressed. whichButton is ignored, and
 * the ExitActivity reference is only stored.
 */
package com.app.text.blood.pressure.check;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener 
{

	private final AlertDialog dialog;
	
	final ExitActivity activity;
	
	DialogDismissListener(ExitActivity activity, AlertDialog dialog) 
	{
		super();
		
		this.activity = activity;
		
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface,int whichButton) 
	{
		dialog.dismiss();
	}
}
