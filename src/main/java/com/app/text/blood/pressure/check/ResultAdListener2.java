package com.app.text.blood.pressure.check;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class ResultAdListener2 extends AdListener
{
    final ScannerActivity activity;

    @Override
    public final void onAdLoaded(){}

    @Override
    public final void onAdFailedToLoad(int i){}

    /**
     * Only onAdClosed() navigates: it opens ResultActivity and finishes the scanner. onAdLoaded()
     * and load failures do nothing.
     */
    @Override
    public final void onAdClosed()
    {
        Intent intent = new Intent(activity, ResultActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    ResultAdListener2(ScannerActivity scannerActivity)
    {
        activity = scannerActivity;
    }
}
