package com.app.text.blood.pressure.check;

import com.google.android.gms.ads.AdListener;

final class ScanTouchAdListener extends AdListener
{
    final ScanTouchListener touchListener;

    /**
     * Shows startInterstitial as soon as this callback fires. Load failures and onAdClosed() do
     * nothing, so a failed load shows no ad.
     */
    @Override
    public final void onAdLoaded()
    {
        super.onAdLoaded();
        touchListener.activity.startInterstitial.show();
    }

    @Override
    public final void onAdFailedToLoad(int i){}

    @Override
    public final void onAdClosed(){}

    ScanTouchAdListener(ScanTouchListener scantouchlistener)
    {
        touchListener = scantouchlistener;
    }
}
