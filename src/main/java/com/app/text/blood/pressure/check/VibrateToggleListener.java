/*
 * Each click flips the stored "vibrate" preference, which counts as true when unset, and swaps the
 * button icon to match. BloodAnimationListener reads this key before every vibration, so the
 * change applies from the next animation callback.
 */
package com.app.text.blood.pressure.check;

import android.view.View;

final class VibrateToggleListener
    implements View.OnClickListener
{

    final ScannerActivity activity;

    @Override
    public final void onClick(View view)
    {
        if (activity.prefs.getBoolean("vibrate", true))
        {
            activity.vibrateButton.setImageResource(R.drawable.viration_off);
            activity.prefs.edit().putBoolean("vibrate", false).commit();
        } else
        {
            activity.vibrateButton.setImageResource(R.drawable.viration);
            activity.prefs.edit().putBoolean("vibrate", true).commit();
        }
    }

    VibrateToggleListener(ScannerActivity scannerActivity)
    {
        activity = scannerActivity;
    }
}
