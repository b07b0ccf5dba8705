/*
 * Lays out one slot cell for each gap between consecutive hour labels, not one cell per season.
 * For each cell, it looks up the season whose start time begins with that cell's hour. Each cell
 * is colored by the season's status, price and checked state, and only bookable cells respond to
 * taps. onSeasonToggle is the hook that subclasses use to react to a toggle.
 */
package com.teldevel.ns.ui.stadium2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.ViewGroupChildAdapter;
import com.teldevel.ns.beans.StadiumSeason;
import com.teldevel.ns.utils.JudgeUtils;

import java.util.List;

public class StadiumBookSeasonAdapter extends ViewGroupChildAdapter<StadiumSeason> {

    /**
     * These are the hour labels shared with the fragment, and they also set the number of cells.
     */
    List<String> timeList;

    protected StadiumBookSeasonAdapter(Context context) {
        super(context);
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    @Override
    protected void onItemClick(View v, int p) {

    }

    /**
     * Maps a cell position to a season, not to a list index. Position 1 with labels "08","09",…
     * returns the first season whose start time begins with "09". It returns null when no season
     * matches, and also when any exception is thrown, such as for a null list or a null start
     * time.
     */
    @Override
    public StadiumSeason get(int location) {
        try {
            String time = timeList.get(location);
            for (StadiumSeason season : getList()) {
                if (season.getStartTime().startsWith(time)) {
                    return season;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // N hour labels give N−1 cells, so a range from 8 to 22 (15 labels) gives 14 cells. An
        // empty or null list gives 0 cells.
        return JudgeUtils.empty(timeList) ? 0 : timeList.size() - 1;
    }

    @Override
    public void onBind(BaseViewHolder h, int p) {
        final TextView tvSeason = h.get(R.id.tvSeason);
        final StadiumSeason item = get(p);
        // When no season starts at this hour, the cell is shown as a plain gray filler, and its
        // listener is cleared so tapping it does nothing.
        if (item == null) {
            tvSeason.setBackgroundResource(R.drawable.shape_rectf_gray);
            tvSeason.setText("");
            tvSeason.setOnClickListener(null);
        } else if (item.getStatus() == 1) {
            if (item.getPrice() != 0) {
                tvSeason.setBackgroundResource(item.isChecked() ? R.drawable.shape_rectf_primary :
                        R.drawable.shape_rectf_accent);
                tvSeason.setText("" + item.getPrice());
                tvSeason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The season's checked state flips, and the cell is recolored in place
                        // without a rebind. Then the hook receives the season.
                        item.toggle();
                        tvSeason.setBackgroundResource(item.isChecked() ? R.drawable.shape_rectf_primary :
                                R.drawable.shape_rectf_accent);
                        onSeasonToggle(item);
                    }
                });
            } else {
                tvSeason.setBackgroundResource(R.drawable.shape_rectf_gray);
                tvSeason.setText("");
                tvSeason.setOnClickListener(null);
            }
        } else {
            tvSeason.setBackgroundResource(R.drawable.shape_rectf_gray);
            tvSeason.setText("锁定");
            tvSeason.setOnClickListener(null);
        }
    }

    /**
     * This hook is empty here. StadiumBookPlaceAdapter overrides it to notify the fragment's
     * listener.
     */
    protected void onSeasonToggle(StadiumSeason item) {

    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_season;
    }
}
