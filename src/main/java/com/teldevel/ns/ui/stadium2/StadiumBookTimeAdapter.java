/*
 * Shows the hour labels above the booking grid. Each item is a two-digit hour string.
 */
package com.teldevel.ns.ui.stadium2;

import android.content.Context;
import android.view.View;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.ViewGroupChildAdapter;

public class StadiumBookTimeAdapter extends ViewGroupChildAdapter<String> {

    protected StadiumBookTimeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onItemClick(View v, int p) {

    }

    @Override
    public void onBind(BaseViewHolder h, int p) {
        // "08" is shown as "08:00".
        String dataString = get(p) + ":00";
        h.setTextView(R.id.tvTime, dataString);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_time;
    }
}
