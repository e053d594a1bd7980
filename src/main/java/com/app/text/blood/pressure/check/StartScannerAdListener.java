package com.app.text.blood.pressure.check;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class StartScannerAdListener extends AdListener
{
    final SelelctActivity activity;

    @Override
    public final void a() {
    }

    @Override
    public final void onAdFailedToLoad(int i){
    }

    @Override
    public final void b(){
        // The scanner opens from b(), then loadAd() is called again. a() and load failures leave
        // navigation to the click listeners.
        activity.startActivity(new Intent(activity, ScannerActivity.class));
        activity.loadAd();
    }

    StartScannerAdListener(SelelctActivity selelctActivity){
        activity = selelctActivity;
    }
}
