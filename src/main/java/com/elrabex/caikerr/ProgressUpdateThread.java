/*
 * Background loop that copies the player's current position into the seek bar for as long as the
 * activity's playing flag stays true.
 */
package com.elrabex.caikerr;

class ProgressUpdateThread extends Thread {
    final PlayVideoActivity activity;

    ProgressUpdateThread(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            while (activity.playing) {
                // Checked on each pass, so a null or paused player leaves the bar where it was.
                if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                    activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop and the thread.
            e.printStackTrace();
        }
    }
}
