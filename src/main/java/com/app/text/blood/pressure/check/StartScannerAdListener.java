package com.app.text.blood.pressure.check;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class StartScannerAdListener extends AdListener
{
    final SelelctActivity activity;

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(int i){
    }

    @Override
    public final void onAdClosed(){
        // The scanner opens from onAdClosed(), then loadAd() is called again. onAdLoaded() and load
        // failures leave navigation to the click listeners.
        activity.startActivity(new Intent(activity, ScannerActivity.class));
        activity.loadAd();
    }

    StartScannerAdListener(SelelctActivity selelctActivity){
        activity = selelctActivity;
    }
}
