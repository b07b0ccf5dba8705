/*
 * Fills the booking grid with one column per Stadium. Each bound column gets a fresh
 * StadiumBookSeasonAdapter that holds that place's seasons and the fragment's hour list, and it
 * binds that adapter into the column's vgSeason group. Slot toggles in any column are forwarded to
 * the single listener held here.
 */
package com.teldevel.ns.ui.stadium2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.ViewGroupChildAdapter;
import com.teldevel.ns.beans.Stadium;
import com.teldevel.ns.beans.StadiumSeason;
import com.teldevel.ns.ui.stadium.OnStadiumSeasonCheckedListener;
import com.teldevel.ns.utils.JudgeUtils;

import java.util.List;

/**
 * One column per place: its name (hidden in the layout, the floating header names the places), plus
 * a strip of slot cells with one cell per gap between hour labels.
 */
public class StadiumBookPlaceAdapter extends ViewGroupChildAdapter<Stadium> {
    /**
     * The listener is read when a slot is toggled, not when the column is bound, so setting it
     * later still reaches existing columns.
     */
    OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener;
    /**
     * This is the fragment's shared hour list, and it must be set before binding. The season
     * adapter derives its cell count and slot lookup from it.
     */
    List<String> timeList;

    protected StadiumBookPlaceAdapter(Context context) {
        super(context);
    }

    public void setOnStadiumSeasonCheckedListener(OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener) {
        this.onStadiumSeasonCheckedListener = onStadiumSeasonCheckedListener;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    @Override
    protected void onItemClick(View v, int p) {

    }

    @Override
    public void onBind(BaseViewHolder h, int p) {
        TextView tvPlace = h.get(R.id.tvPlace);
        LinearLayout vgSeason = h.get(R.id.vgSeason);
        Stadium item = get(p);
        tvPlace.setText(item.getName());
        // A new season adapter is created on every bind. The override chains the base hook first
        // and then reports the toggled season.
        StadiumBookSeasonAdapter adapter = new StadiumBookSeasonAdapter(mContext) {
            @Override
            protected void onSeasonToggle(StadiumSeason item) {
                super.onSeasonToggle(item);
                if (onStadiumSeasonCheckedListener != null) {
                    onStadiumSeasonCheckedListener.onStadiumSeasonChecked(item);
                }
            }
        };
        adapter.setTimeList(timeList);
        // A place with no seasons still gets its cells, which all show as empty gray slots.
        if (!JudgeUtils.empty(item.getSeason())) {
            adapter.addAll(item.getSeason());
        }
        adapter.bindViewGroup(vgSeason);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_place;
    }
}
