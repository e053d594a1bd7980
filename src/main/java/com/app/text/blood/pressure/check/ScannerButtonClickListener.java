package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.view.View;

final class ScannerButtonClickListener
    implements View.OnClickListener
{
    final SelelctActivity activity;

    @Override
    public final void onClick(View view){
        // Same branch as StartScannerClickListener: show the ad when isLoaded() is true, else open
        // ScannerActivity.
        if(activity.interstitialAd.isLoaded()){
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, ScannerActivity.class));
        }
    }

    ScannerButtonClickListener(SelelctActivity selelctActivity){
        activity = selelctActivity;
    }
}
