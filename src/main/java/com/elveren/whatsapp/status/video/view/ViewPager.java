/*
 * Subclasses the support ViewPager under the app's own name, adding no behavior beyond its two
 * constructors.
 */
package com.elveren.whatsapp.status.video.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pager for the image viewer.
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
