package com.teldevel.ns.views;

import android.view.View;

/**
 * Tells a ScrollableLayout which inner view (list, scroll view) currently scrolls below its
 * header, so the layout only pulls the header back down once that view is at its top.
 */
public class ScrollableHelper {

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrentScrollableContainer = container;
    }

    /**
     * True when there is no inner scrolling view or it cannot scroll further up.
     */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null
                : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
