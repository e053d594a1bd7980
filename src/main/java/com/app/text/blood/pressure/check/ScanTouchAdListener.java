package com.app.text.blood.pressure.check;

import com.google.android.gms.ads.AdListener;

final class ScanTouchAdListener extends AdListener
{
    final ScanTouchListener touchListener;

    /**
     * Shows startInterstitial as soon as this callback fires. Load failures and b() do nothing, so
     * a failed load shows no ad.
     */
    @Override
    public final void a()
    {
        super.a();
        touchListener.activity.startInterstitial.show();
    }

    @Override
    public final void onAdFailedToLoad(int i){}

    @Override
    public final void b(){}

    ScanTouchAdListener(ScanTouchListener scantouchlistener)
    {
        touchListener = scantouchlistener;
    }
}
