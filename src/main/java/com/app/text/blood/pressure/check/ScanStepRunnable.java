package com.app.text.blood.pressure.check;

/**
 * Posted to the handler; each run advances the scan one step through updateCounter.
 */
final class ScanStepRunnable implements Runnable
{
    final ScannerActivity activity;

    ScanStepRunnable(ScannerActivity scanneractivity)
    {
        activity = scanneractivity;
    }

    @Override
    public final void run()
    {
        ScannerActivity.updateCounter(activity);
    }
}
