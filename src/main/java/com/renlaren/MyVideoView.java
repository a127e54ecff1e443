/*
 * A VideoView that fills its parent's bounds when both are exact, and otherwise measures as a
 * normal VideoView does.
 */
package com.renlaren;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    public MyVideoView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size and mode are unpacked from each spec, so a 720-pixel EXACTLY width spec gives size
        // 720 and mode EXACTLY.
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // With exact bounds on both axes, fill them instead of keeping the video's aspect ratio
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        } else {
            // With AT_MOST or UNSPECIFIED on either axis, the parent measurement decides the size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
