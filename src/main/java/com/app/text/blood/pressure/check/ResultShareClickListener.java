/*
 * Shares a snapshot of the result layout. It hides the back and share buttons to keep them out of
 * the capture and builds a bitmap from displayLayout's drawing cache. It then names the image with
 * a random UUID, passes the bitmap to ResultActivity.saveImage, and offers tempUri in an
 * ACTION_SEND chooser for any image type.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

final class ResultShareClickListener implements View.OnClickListener 
{

	final ResultActivity activity;
	
	 protected ResultShareClickListener(ResultActivity activity)
	 {
	      this.activity = activity;
	 }

	@Override
	public final void onClick(View arg0) 
	{
		activity.btnback.setVisibility(View.GONE);
		activity.shareapp.setVisibility(View.GONE);
		
		activity.displayLayout.buildDrawingCache();
	    Bitmap bitmap = activity.displayLayout.getDrawingCache();
	    Bitmap bm = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(),
                bitmap.getHeight(), true);
	    activity.imageName = java.util.UUID.randomUUID().toString();
        ResultActivity.saveImage(activity, bm);
        
		Intent shareIntent = new Intent();
	    shareIntent.setAction(Intent.ACTION_SEND);
	    shareIntent.setType("image/*");
	    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
	    // Reads tempUri only after the call above has received the bitmap.
	    shareIntent.putExtra(Intent.EXTRA_STREAM, activity.tempUri);
	    activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
	    
	}
}
