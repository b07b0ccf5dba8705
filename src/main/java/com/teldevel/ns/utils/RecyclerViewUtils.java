/*
 * Builds the app's standard horizontal list divider from its divider colour and height resources.
 */
package com.teldevel.ns.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.teldevel.ns.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class RecyclerViewUtils {

    /**
     * Returns a new decoration on each call; attach it with RecyclerView.addItemDecoration.
     */
    public static RecyclerView.ItemDecoration getNormalDivider(Context context) {
        return new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.divider)
                .sizeResId(R.dimen.divider_height)
                .build();
    }
}
