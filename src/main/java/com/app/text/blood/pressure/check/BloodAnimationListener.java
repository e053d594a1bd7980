/*
 * Runs one scan from the callbacks of the scanner animation. Start resets scanRepeats, shows the
 * print view and plays the start sound, and each repeat adds one to scanRepeats with a tick sound.
 * The end either reports an interrupted scan or fills the three result fields with randomly chosen
 * entries from ScannerActivity's value arrays, then moves on to an ad or to ResultActivity. Both
 * vibration calls are gated by the "vibrate" preference, which counts as true when unset.
 */
package com.app.text.blood.pressure.check;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.Random;

final class BloodAnimationListener
    implements Animation.AnimationListener
{

    final ScannerActivity activity;
    private final ImageView imageView;
    private final Vibrator vibrator;
    /**
     * Passed to Vibrator.vibrate with repeat index -1, so the pattern plays once per call and does
     * not loop.
     */
    private final long[] pattern;

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Both views are hidden on either outcome, before the repeat count is checked.
        imageView.setVisibility(View.GONE);
        activity.printView.setVisibility(View.GONE);
        // scanRepeats counts repeats since start. Ending after fewer than 5, such as 3, plays the
        // error sound and shows the interrupt message.
        if (activity.scanRepeats < 5){
            activity.playSound(R.raw.have_blood_error);
            ScannerActivity.setBeatStarted(activity, false);
            activity.messageText.setText(activity.getString(R.string.scaninterrupt));

        } else {
            // Each index is picked on its own, uniformly in 0 to length-1 of its array, so the
            // three values are unrelated; an empty array would make nextInt throw.
            ScannerActivity.sysIndex = (new Random()).nextInt(ScannerActivity.sysValues.length);
            ScannerActivity.diaIndex = (new Random()).nextInt(ScannerActivity.diaValues.length);
            ScannerActivity.hbIndex = (new Random()).nextInt(ScannerActivity.hbValues.length);
            // "%02d" pads to at least two digits, so 7 shows as "07" while 120 stays "120".
            ScannerActivity.sysText.setText(String.format("%02d", ScannerActivity.sysValues[ScannerActivity.sysIndex]));
            ScannerActivity.diaSysText.setText(String.format("%02d", ScannerActivity.diaValues[ScannerActivity.diaIndex]));
            ScannerActivity.hbText.setText(String.format("%02d", ScannerActivity.hbValues[ScannerActivity.hbIndex]));
            ScannerActivity.stopBeatAnimation(activity);
            activity.playSound(R.raw.have_blood_complete);
            // Resetting releaseCount makes the next scan's release cycle start over from 0.
            activity.releaseCount = 0;
            ScannerActivity.setBeatStarted(activity, false);
            // When the interstitial is shown this activity stays open; otherwise ResultActivity
            // starts and the scanner finishes, so Back does not return to it.
            if (activity.resultInterstitial.isLoaded()) {
                activity.resultInterstitial.show();
            } else {
                Intent intent = new Intent(activity, ResultActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
        if (activity.prefs.getBoolean("vibrate", true))
            vibrator.vibrate(pattern, -1);
        // Only repeats are counted, not the start, so the end check needs five full repeats.
        activity.scanRepeats++;
        activity.playSound(R.raw.have_blood_tick);
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        if (activity.prefs.getBoolean("vibrate", true))
        {
            vibrator.vibrate(pattern, -1);
        }
        activity.messageText.setText(activity.getString(R.string.remainstill));
        activity.playSound(R.raw.have_blood_init);
        activity.printView.setVisibility(View.VISIBLE);
        // Zeroed at each start so a new run never inherits the count left by an earlier or
        // interrupted scan.
        activity.scanRepeats = 0;
    }

    BloodAnimationListener(ScannerActivity scannerActivity, ImageView imageView, Vibrator vibrator, long[] pattern)
    {
        activity = scannerActivity;
        this.imageView = imageView;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }
}
