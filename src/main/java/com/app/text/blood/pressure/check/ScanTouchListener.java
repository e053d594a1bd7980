/*
 * Turns touches on the scanner area into starting and stopping a scan. A down touch while neither
 * beatStarted nor running is set starts the scan and beat animations, resets the counter, posts
 * counterRunnable after delayMs and clears the result fields. Any other down touch, and every up
 * touch, takes the stop path, which cancels the animations and shows "00" in all three fields.
 * Every third start also requests an interstitial, which ScanTouchAdListener shows once it loads.
 */
package com.app.text.blood.pressure.check;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class ScanTouchListener implements View.OnTouchListener
{
    final ScannerActivity activity;

    ScanTouchListener(ScannerActivity scanneractivity)
    {
        activity = scanneractivity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (motionevent.getAction())
        {
        default:
            // Moves and other actions are consumed with no effect, so only down and up change the
            // scan.
            return true;

        case MotionEvent.ACTION_DOWN:
            if (!activity.beatStarted && !activity.running)
            {
                ScannerActivity.setPrintReady(activity, true);
                activity.scannerView.setVisibility(View.VISIBLE);
                ScannerActivity.startScanAnimation(activity, activity.scannerView);
                ScannerActivity.startBeatAnimation(activity);
                // The counter is reset before counterRunnable is posted, so its first run after
                // delayMs milliseconds starts from the reset state.
                ScannerActivity.resetCounter(activity);
                ScannerActivity.setBeatStarted(activity, true);
                activity.messageText.setText(activity.getString(R.string.tobegin));
                activity.handler.postDelayed(activity.counterRunnable, activity.delayMs);
                ScannerActivity.diaSysText.setText("00");
                ScannerActivity.hbText.setText("00");
                // scanStarts counts scans as they start. On every third start (3, 6, ...) an
                // interstitial is loaded and the count goes back to 0.
                activity.scanStarts++;
                if(activity.scanStarts == 3){
                    activity.startInterstitial = new InterstitialAd(activity);
                    Toast.makeText(activity.getApplicationContext(), "Please wait ad loading...",
                            100).show();
                    activity.startInterstitial.setAdUnitId(activity.getString(R.string.google_full_id));
                    activity.startInterstitial.setAdListener(new ScanTouchAdListener(ScanTouchListener.this));
                    activity.startInterstitial.loadAd(new AdRequest.Builder().build());
                    // Reset right after the request, so the count runs 1, 2, 3 and then back to 0.
                    activity.scanStarts = 0;
                }
                return true;
            }
            // A touch down while a scan is already running stops it like a release

        case MotionEvent.ACTION_UP:
            // releaseCount cycles through 0..3: a release at 3 makes it 4, which wraps to 0.
            activity.releaseCount++;
            if (activity.releaseCount > 3)
                activity.releaseCount = 0;
            ScannerActivity.setPrintReady(activity, false);
            // The null check lets an up touch arrive before any scan animation exists.
            if (activity.scanAnimation != null)
            {
                activity.scannerView.clearAnimation();
                activity.scanAnimation.cancel();
            }
            ScannerActivity.stopBeatAnimation(activity);
            // sysText is zeroed only here, not at start.
            ScannerActivity.sysText.setText("00");
            ScannerActivity.diaSysText.setText("00");
            ScannerActivity.hbText.setText("00");
            return true;
        }
    }
}
