/*
 * Keeps the player, the seek bar and the elapsed-time text in step. Bar units are milliseconds,
 * because the max is set from getDuration().
 */
package com.elrabex.caikerr;

import android.widget.SeekBar;

class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    final PlayVideoActivity activity;

    SeekProgressListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //progress seekbar=media pointer
        if (progress >= 0) {
            if (fromUser) {
                // Only user drags move the player; progress set by code never seeks.
                activity.mediaPlayer.seekTo(progress);
            }
            activity.timeText.setText(activity.formatTimeMillis(progress));
            if (!fromUser) {
                // For changes made by code, the bar snaps back to the player's actual position.
                seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
