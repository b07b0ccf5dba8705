/*
 * Shows the place names for the floating header row above the booking grid, one label per Stadium;
 * clicks on a label do nothing.
 */
package com.teldevel.ns.ui.stadium2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.ViewGroupChildAdapter;
import com.teldevel.ns.beans.Stadium;

public class StadiumBookFloatPlaceAdapter extends ViewGroupChildAdapter<Stadium> {
    protected StadiumBookFloatPlaceAdapter(Context context) {
        super(context);
    }


    @Override
    protected void onItemClick(View v, int p) {

    }

    @Override
    public void onBind(BaseViewHolder h, int p) {
        // The root view of the item layout is cast straight to a TextView, so that layout's root
        // must be a TextView or this cast throws ClassCastException.
        TextView tvPlace = (TextView) h.getConvertView();
        Stadium item = get(p);
        tvPlace.setText(item.getName());
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_float_place;
    }
}
