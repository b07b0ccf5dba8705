package com.teldevel.ns.views.recyclers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for lists placed inside a scrolling page: with a wrap_content height the
 * RecyclerView measures all of its items (LinearLayoutManager auto-measures since support 23.2),
 * so the page scrolls, not the list.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
