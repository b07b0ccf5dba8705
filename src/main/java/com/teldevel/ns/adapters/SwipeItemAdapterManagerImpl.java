package com.teldevel.ns.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

/**
 * The swipe library's RecyclerView item manager under the name SwipeListAdapter uses.
 */
public class SwipeItemAdapterManagerImpl extends SwipeItemRecyclerMangerImpl {
    public SwipeItemAdapterManagerImpl(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
