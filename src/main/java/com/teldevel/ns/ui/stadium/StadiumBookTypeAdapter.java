/*
 * Adapter for the horizontal row of stadium types. It highlights the type at the selected position
 * and routes a tap to the onClickType hook before moving the highlight.
 */
package com.teldevel.ns.ui.stadium;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.beans.StadiumType;

public class StadiumBookTypeAdapter extends BaseRecylcerAdapter<StadiumType> {

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        // Only the old and new rows are redrawn, and nothing happens when the position is
        // unchanged. For example, moving from 0 to 2 rebinds rows 0 and 2.
        if (this.selection != selection) {
            int last = this.selection;
            this.selection = selection;
            notifyItemChanged(last);
            notifyItemChanged(selection);
        }
    }

    /**
     * Starts at 0, so the first type is highlighted before any tap. This matches the fragment
     * showing data.get(0) after each load.
     */
    int selection;

    protected StadiumBookTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onItemClick(View v, int position) {

    }

    @Override
    public void onBind(BaseViewHolder holder, final int position) {
        TextView tvType = holder.get(R.id.tvType);
        StadiumType item = get(position);
        tvType.setText(item.getName());
        if (selection == position) {
            tvType.setBackgroundResource(R.drawable.bg_stadium_book_type_primary);
            tvType.setTextColor(mContext.getResources().getColor(R.color.primary));
        } else {
            tvType.setBackgroundResource(R.drawable.bg_stadium_book_type_gray);
            tvType.setTextColor(mContext.getResources().getColor(R.color.text_content_gray6));
        }
        // The position is fixed when the row is bound. The hook runs before the highlight moves,
        // so an override sees the old selection still set.
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickType(get(position));
                setSelection(position);
            }
        });
    }

    /**
     * Empty hook for subclasses; the booking grid fragment overrides it to show the tapped type's
     * places and slots.
     */
    protected void onClickType(StadiumType item) {

    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_grid_type;
    }
}
