/*
 * Intercepts a touch for refresh only until the drag turns mostly sideways, and starts deciding
 * afresh on each new press.
 */
package com.elveren.whatsapp.status.video.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that lets a mostly horizontal drag pass to its parent, so swiping between
 * pages does not start a refresh.
 */
public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float downX, downY;
    private boolean declined;

    public OnlyVerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system's scaled slop, in pixels, is the least sideways travel that counts as a
        // horizontal drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Sideways wins once horizontal travel passes the slop and exceeds vertical
                // travel, e.g. 30 px across against 10 px down with an 8 px slop. declined then
                // stays true until the next ACTION_DOWN.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    declined = true;
                }
                break;
        }
        // Once declined, the refresh layout never sees the event, so it cannot take the gesture.
        return !declined && super.onInterceptTouchEvent(ev);
    }
}
