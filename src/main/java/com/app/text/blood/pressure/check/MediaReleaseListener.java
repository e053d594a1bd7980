/*
 * Releases each MediaPlayer it is attached to once playback completes, so a finished sound does
 * not keep its player.
 */
package com.app.text.blood.pressure.check;

import android.media.MediaPlayer;

final class MediaReleaseListener
    implements MediaPlayer.OnCompletionListener
{

    final ScannerActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaplayer)
    {
        mediaplayer.release();
    }

    MediaReleaseListener(ScannerActivity scannerActivity)
    {
        activity = scannerActivity;
    }
}
