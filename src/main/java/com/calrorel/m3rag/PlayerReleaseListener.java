/*
 * Frees a MediaPlayer's resources as soon as its playback finishes, so one-shot sounds need no
 * other cleanup.
 */
package com.calrorel.m3rag;

import android.media.MediaPlayer;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
