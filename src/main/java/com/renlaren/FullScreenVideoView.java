/*
 * Measures a VideoView to the full size of the default display, regardless of the parent's
 * constraints or the video's aspect ratio.
 */
package com.renlaren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        WindowManager windowManager=(WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        // The parent's measurement runs first but is discarded, and both dimensions come from the
        // display, for example 1080 by 1920 on such a screen.
        setMeasuredDimension(windowManager.getDefaultDisplay().getWidth(),windowManager.getDefaultDisplay().getHeight());
    }
}
