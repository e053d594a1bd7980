package com.app.text.blood.pressure.check;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class ResultAdListener2 extends AdListener
{
    final ScannerActivity activity;

    @Override
    public final void a(){}

    @Override
    public final void onAdFailedToLoad(int i){}

    /**
     * Only b() navigates: it opens ResultActivity and finishes the scanner. a() and load failures
     * do nothing.
     */
    @Override
    public final void b()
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
