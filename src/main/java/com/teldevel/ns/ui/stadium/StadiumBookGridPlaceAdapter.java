/*
 * Adapter for the place column of the booking grid: one row per stadium showing only its name,
 * with clicks ignored.
 */
package com.teldevel.ns.ui.stadium;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.Stadium;
import com.teldevel.ns.utils.StringUtils;

public class StadiumBookGridPlaceAdapter extends BaseRecylcerAdapter<Stadium> {


    protected StadiumBookGridPlaceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onItemClick(View v, int position) {

    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        // Row order is the stadium order passed in by the fragment, which keeps each name aligned
        // with its row of time slots in StadiumBookGridTimeAdapter.
        TextView tvPlace = holder.get(R.id.tvPlace);
        tvPlace.setText(StringUtils.getName(get(position)));
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_grid_place;
    }
}
