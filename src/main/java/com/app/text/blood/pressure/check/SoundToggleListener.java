/*
 * Each click flips the stored "sound" preference, which counts as true when unset. It also swaps
 * the button icon to mute or sound to match the new value, and commit() saves the change before
 * returning.
 */
package com.app.text.blood.pressure.check;

import android.view.View;

final class SoundToggleListener
    implements View.OnClickListener
{

    final ScannerActivity activity;

    @Override
    public final void onClick(View view)
    {
        if (activity.prefs.getBoolean("sound", true))
        {
            activity.soundButton.setImageResource(R.drawable.mute);
            activity.prefs.edit().putBoolean("sound", false).commit();
        } else
        {
            activity.soundButton.setImageResource(R.drawable.sound);
            activity.prefs.edit().putBoolean("sound", true).commit();
        }
    }

    SoundToggleListener(ScannerActivity scannerActivity)
    {
        activity = scannerActivity;
    }
}
