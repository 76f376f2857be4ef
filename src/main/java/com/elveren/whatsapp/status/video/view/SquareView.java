/*
 * Makes a frame whose height always equals its width.
 */
package com.elveren.whatsapp.status.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame as tall as it is wide.
 */
public class SquareView extends FrameLayout {
    public SquareView(Context context) {
        super(context);
    }

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so height is measured under the same mode
        // and size as width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
