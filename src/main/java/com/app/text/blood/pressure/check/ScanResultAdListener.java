/*
 * Ad callbacks for the scanner screen. Closing the ad moves the user on to the result screen and
 * finishes the scanner, so back does not return to it.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class ScanResultAdListener extends AdListener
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

    ScanResultAdListener(ScannerActivity scannerActivity)
    {
        activity = scannerActivity;
    }
}
