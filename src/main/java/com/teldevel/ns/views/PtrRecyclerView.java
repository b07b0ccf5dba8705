package com.teldevel.ns.views;

import android.content.Context;
import android.util.AttributeSet;

import com.github.zalbevik.recyclerviewutils.WrapperRecyclerView;

/**
 * The app's pull-to-refresh list: everything it offers (refresh, load more, no-more-data footer)
 * comes from WrapperRecyclerView.
 */
public class PtrRecyclerView extends WrapperRecyclerView {

    public PtrRecyclerView(Context context) {
        super(context);
    }

    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
