/*
 * Adapter for one place's horizontal row of time slots. Each cell shows the slot's start-end time
 * and price, and a tap toggles its checked state and reports it to the listener.
 */
package com.teldevel.ns.ui.stadium;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.StadiumSeason;
import com.teldevel.ns.utils.MoneyUtil;

public class StadiumBookGridPlaceTimeAdapter extends BaseRecylcerAdapter<StadiumSeason> {

    public StadiumBookGridPlaceTimeAdapter(Context context, OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener) {
        super(context);
        this.onStadiumSeasonCheckedListener = onStadiumSeasonCheckedListener;
    }

    /**
     * May be null, in which case taps still toggle and redraw the slot but nobody is told.
     */
    OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener;

    public void setOnStadiumSeasonCheckedListener(OnStadiumSeasonCheckedListener onStadiumSeasonCheckedListener) {
        this.onStadiumSeasonCheckedListener = onStadiumSeasonCheckedListener;
    }

    @Override
    protected void onItemClick(View v, int position) {
        StadiumSeason item = get(position);
        // Toggling the item itself changes the shared season object, so the checked state survives
        // a rebind. The same flag is cleared by the fragment on a type switch.
        item.toggle();
        notifyItemChanged(position);
        if (onStadiumSeasonCheckedListener != null)
            onStadiumSeasonCheckedListener.onStadiumSeasonChecked(item);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        TextView tvTime = holder.get(R.id.tvTime);
        TextView tvPrice = holder.get(R.id.tvPrice);
        StadiumSeason item = get(position);
        // Shows the start and end values joined by a hyphen; MoneyUtil formats the price.
        tvTime.setText(item.getStartTime() + "-" + item.getEndTime());
        tvPrice.setText(MoneyUtil.getMoney(item.getPrice()));
        // The cell background is the only checked indicator, so notifyItemChanged in onItemClick
        // is what makes a tap visible.
        holder.getConvertView().setBackgroundResource(item.isChecked() ? R.drawable.shape_rectf_primary : R.drawable.select_bt_accent_corner);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_grid_placetime;
    }
}
