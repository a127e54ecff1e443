/*
 * Starts ActivityTransitionToActivity with the start index and the list of paths as extras.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A tapped picture opens the full-screen viewer at that picture. */
class ImageItemClickListener implements View.OnClickListener {
    final Context context;
    final List<String> paths;
    final int position;

    ImageItemClickListener(Context context, List<String> paths, int position) {
        this.context = context;
        this.paths = paths;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ActivityTransitionToActivity.class);
        // intentType carries the index to open at.
        intent.putExtra("intentType", position);
        // Copied into an ArrayList because putExtra needs a Serializable list, and so the intent
        // keeps its own list.
        intent.putExtra("intentData", new ArrayList<String>(paths));
        context.startActivity(intent);
    }
}
