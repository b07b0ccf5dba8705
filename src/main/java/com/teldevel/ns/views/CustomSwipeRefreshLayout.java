/*
 * Keeps a SwipeRefreshLayout from starting a refresh on a gesture that turns out mostly
 * horizontal. ACTION_DOWN records the start point. Each ACTION_MOVE compares the travel from that
 * point, and once a move passes the touch slop with more horizontal than vertical travel, the rest
 * of the gesture is left to the children. The next ACTION_DOWN clears that decision.
 */
package com.teldevel.ns.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.teldevel.ns.R;

/**
 * A SwipeRefreshLayout that leaves mostly horizontal drags (banners, pagers, tabs inside it) to
 * its content instead of starting a refresh.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Set by the first move judged horizontal and cleared on ACTION_DOWN.
     */
    private boolean mHorizontalDrag;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeResources(R.color.primary);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // With slop 16, dx 20 and dy 5 is horizontal; dx 20 and dy 30 falls through to
                // super, which may start a refresh.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
        }
        // DOWN and undecided moves still reach super, so its own drag tracking runs.
        return super.onInterceptTouchEvent(ev);
    }
}
