package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.view.View;

final class StartScannerClickListener
    implements View.OnClickListener
{
    final SelelctActivity activity;

    @Override
    public final void onClick(View view){
        // When interstitialAd.isLoaded() is true, the ad is shown instead of the scanner. Otherwise
        // ScannerActivity starts directly.
        if(activity.interstitialAd.isLoaded()){
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, ScannerActivity.class));
        }
    }

    StartScannerClickListener(SelelctActivity selelctActivity){
        activity = selelctActivity;
    }
}
