/*
 * Adapter for the booking grid's time column: each row holds a nested horizontal RecyclerView of
 * the seasons for one stadium. It shares one slot-check listener with each nested
 * StadiumBookGridPlaceTimeAdapter it creates. Rows themselves ignore clicks; taps are handled in
 * the nested adapters.
 */
package com.teldevel.ns.ui.stadium;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.Stadium;
import com.teldevel.ns.beans.StadiumSeason;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

import java.util.List;

public class StadiumBookGridTimeAdapter extends BaseRecylcerAdapter<Stadium> {

    OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener;

    public StadiumBookGridTimeAdapter(Context context, OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener) {
        super(context);
        this.onStadiumSeasonCheckedListener = onStadiumSeasonCheckedListener;
    }

    public void setOnStadiumSeasonCheckedListener(OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener) {
        // Redraws all rows only when a different listener is given; passing the same one again
        // does nothing.
        if (this.onStadiumSeasonCheckedListener != onStadiumSeasonCheckedListener) {
            this.onStadiumSeasonCheckedListener = onStadiumSeasonCheckedListener;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        RecyclerView rv = holder.get(R.id.rvPlaceTimes);
        StadiumBookGridPlaceTimeAdapter seasonAdapter;
        // A new row creates its own nested adapter with the current listener. A recycled row keeps
        // its adapter and is cleared first, so seasons from the row's previous stadium are not
        // left behind.
        if (rv.getAdapter() == null) {
            seasonAdapter = new StadiumBookGridPlaceTimeAdapter(mContext, onStadiumSeasonCheckedListener);
            rv.setAdapter(seasonAdapter);
        } else {
            seasonAdapter = (StadiumBookGridPlaceTimeAdapter) rv.getAdapter();
            seasonAdapter.clear();
        }
        // A new layout manager is set on every bind, whether the row is new or recycled.
        rv.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<StadiumSeason> seasons = get(position).getSeason();
        // Adds the stadium's own season objects, so toggles made in the nested adapter change the
        // data the fragment holds.
        seasonAdapter.addAll(seasons);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_grid_time;
    }
}
