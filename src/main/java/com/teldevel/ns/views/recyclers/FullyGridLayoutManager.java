package com.teldevel.ns.views.recyclers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager for grids placed inside a scrolling page or a list item: with a
 * wrap_content height the RecyclerView measures every row (GridLayoutManager auto-measures since
 * support 23.2).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
