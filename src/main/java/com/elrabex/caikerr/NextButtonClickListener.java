/*
 * Takes the video at currentIndex in PhotoVideoFragment's videos list and passes its file path,
 * with type 1, to ReleaseVideoActivity, then finishes the host activity.
 */
package com.elrabex.caikerr;

import android.content.Intent;
import android.view.View;

/** Next, in the album tab: the chosen video goes to the publish screen, compressed there if large. */
class NextButtonClickListener implements View.OnClickListener {
    final PhotoVideoFragment fragment;

    NextButtonClickListener(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no videos there is no index to read, so the tap does nothing.
        if (fragment.videos.isEmpty()) {
            return;
        }
        // The preview is stopped before leaving so it doesn't go on playing behind the next
        // screen.
        fragment.stopPlayback();
        Intent intent = new Intent(fragment.getActivity(), ReleaseVideoActivity.class);
        intent.putExtra("videoUrl", fragment.videos.get(fragment.currentIndex).getFilePath());
        intent.putExtra("type", 1);
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().finish();
    }
}
