/*
 * Moves PhotoVideoFragment's preview between three states (no player, playing and paused) and
 * keeps the fragment's playing flag and the button icon in step with the player.
 */
package com.elrabex.caikerr;

import android.view.View;

/** Pauses the album tab's preview, or plays it: the chosen video, from where it stood. */
class PlayButtonClickListener implements View.OnClickListener {
    final PhotoVideoFragment fragment;

    PlayButtonClickListener(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no player, nothing has been prepared yet, so playVideo builds one for the chosen
        // index, unless the list is empty.
        if (fragment.mediaPlayer == null) {
            if (!fragment.videos.isEmpty()) {
                fragment.playVideo(fragment.currentIndex);
            }
        } else if (fragment.playing) {
            // Pausing leaves the player in place, so the next tap resumes from the same point.
            fragment.mediaPlayer.pause();
            fragment.playing = false;
            fragment.playButton.setImageResource(R.drawable.player_start);
        } else {
            fragment.mediaPlayer.start();
            fragment.playing = true;
            fragment.playButton.setImageResource(R.drawable.player_pause);
            // Progress updates are posted again on resume so the progress display moves with the
            // playback.
            fragment.helper.post(fragment.progressRunnable);
        }
    }
}
