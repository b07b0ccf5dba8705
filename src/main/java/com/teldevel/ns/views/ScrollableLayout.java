/*
 * A vertical layout whose first child is a header that the layout scrolls out of view. onMeasure
 * makes the layout taller than its parent by the header's height and sets the scroll range mMaxY.
 * Match_parent children below the header are sized so that they fill the screen once the header is
 * gone. Touch handling claims a vertical drag only when the layout itself can move in that
 * direction. Moving down also depends on the helper reporting the inner view at its top. A fling
 * is run by a Scroller and advanced in computeScroll. Every scroll position passes through the
 * clamping scrollTo.
 */
package com.teldevel.ns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical layout whose first child is a header that scrolls away: dragging up first scrolls
 * the header out (getScrollY() runs from 0 to the header height), then the inner view named by
 * getHelper() scrolls; dragging down scrolls the inner view back to its top before the header
 * returns. The other children get the layout's own height below the header.
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * Callers register the inner scrolling view here; canDrag and canScrollVertically ask it
     * whether that view is at its top.
     */
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;

    /** Scroll range: the header's height. */
    private int mMaxY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    /**
     * True from the move that starts a drag until the gesture ends or is cancelled; the next
     * ACTION_DOWN also resets it.
     */
    private boolean mDragging;

    public ScrollableLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildCount() > 0 ? getChildAt(0) : null;
        if (head != null && head.getVisibility() != GONE) {
            // Unspecified height lets the header take its natural height, whatever the layout's
            // own size is.
            measureChildWithMargins(head, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = head.getMeasuredHeight();
        } else {
            mMaxY = 0;
        }
        // With a 600px layout and a 200px header the layout measures 800 exactly, so after
        // scrolling 200 the part below the header fills the 600 px on screen.
        int height = MeasureSpec.getSize(heightMeasureSpec) + mMaxY;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        // match_parent children below the header share what the others leave, so once the header
        // is scrolled away they end exactly at the bottom of the layout.
        List<View> fills = new ArrayList<>();
        // Sums padding, margins and the measured heights of all children except the filling ones.
        int used = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (i > 0 && lp.height == LayoutParams.MATCH_PARENT) {
                fills.add(child);
                used += lp.topMargin + lp.bottomMargin;
            } else {
                used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        if (!fills.isEmpty()) {
            // In the example above, with a 50px tab bar and one match_parent list, used is 250 and
            // the list gets 550. After the header scrolls away, the tab bar and the list fill
            // exactly 600. The value is floored at 0.
            int each = Math.max(0, (height - used) / fills.size());
            for (View child : fills) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                        MeasureSpec.makeMeasureSpec(each, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout may shrink the header and with it mMaxY; re-applying the current scroll clamps it
        // into the new range.
        super.onLayout(changed, l, t, r, b);
        // Keeps the scroll inside the range when the header got shorter.
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy and the fling in computeScroll, lands in 0..mMaxY here.
        int target = Math.max(0, Math.min(mMaxY, y));
        if (target != getScrollY()) {
            super.scrollTo(x, target);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Up means revealing content above: possible while the header is partly hidden or the
        // inner view is not at its top.
        if (direction < 0) {
            return getScrollY() > 0 || !mHelper.isTop();
        }
        return getScrollY() < mMaxY || super.canScrollVertically(direction);
    }

    /**
     * Whether a vertical drag by dy (positive = finger moves down) moves this layout.
     */
    private boolean canDrag(float dy) {
        // A finger moving up (dy < 0) pushes the header further out until it is fully hidden.
        if (dy < 0) {
            return getScrollY() < mMaxY;
        }
        // Moving down brings the header back only once the inner view is at its top; otherwise the
        // inner view scrolls first.
        return getScrollY() > 0 && mHelper.isTop();
    }

    /**
     * Starts a drag once the finger moved past the touch slop, mostly vertically, in a direction
     * this layout can scroll.
     */
    private boolean checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // With slop 16, dy -20 and dx 5 while the header is still visible starts a drag; dy -20
        // with the header already gone does not.
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && canDrag(dy)) {
            mDragging = true;
            mLastY = ev.getY();
            if (getParent() != null) {
                // Stops ancestors from taking over the drag this layout has just claimed.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                // A touch stops a running fling where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // DOWN is never intercepted, so children still receive the gesture until a drag
                // starts.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true once the drag starts sends the following events to onTouchEvent,
                // and the child gets a cancel.
                return mDragging || checkDragStart(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker exists only during a gesture; endDrag recycles it.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                // Returning true keeps the rest of the gesture coming here when no child took the
                // DOWN.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || checkDragStart(ev)) {
                    // The finger moving up 10px gives +10, so the content moves up and the header
                    // scrolls further out.
                    scrollBy(0, (int) (mLastY - ev.getY()));
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        // Velocity is negated because a downward finger speed scrolls toward 0;
                        // the fling stays within 0..mMaxY.
                        mScroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, mMaxY);
                        // The invalidate leads to computeScroll, which advances the fling frame by
                        // frame.
                        postInvalidate();
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
        }
        return true;
    }

    private void endDrag() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Returns false once the fling is done or aborted, which ends this invalidate loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }
}
