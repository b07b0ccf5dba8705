/*
 * Holds the horizontal list of stadium types and highlights one of them by its position index. A
 * click passes the type to the onClickType hook and then moves the highlight.
 */
package com.teldevel.ns.ui.stadium2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.ViewGroupChildAdapter;
import com.teldevel.ns.beans.StadiumType;

public class StadiumBookTypeAdapter extends ViewGroupChildAdapter<StadiumType> {

    /**
     * This starts at 0, so the first type is highlighted before any click.
     */
    int selection;

    protected StadiumBookTypeAdapter(Context context) {
        super(context);
    }

    public int getSelection() {
        return selection;
    }

    /**
     * Selecting the same index does nothing. Otherwise only the old and new positions are
     * refreshed, so both cells rebind with the correct colors.
     */
    public void setSelection(int selection) {
        if (this.selection == selection) return;
        int last = this.selection;
        this.selection = selection;
        notifyItemChanged(last);
        notifyItemChanged(selection);
    }

    @Override
    protected void onItemClick(View v, int p) {
        onClickType(get(p));
        setSelection(p);
    }

    @Override
    public void onBind(BaseViewHolder h, int p) {
        TextView tvType = h.get(R.id.tvType);
        StadiumType item = get(p);
        tvType.setText(item.getName());
        if (selection == p) {
            h.getConvertView().setBackgroundResource(R.drawable.bg_category);
            tvType.setTextColor(mContext.getResources().getColor(R.color.primary));
        } else {
            // Passing 0 clears the background of unselected types.
            h.getConvertView().setBackgroundResource(0);
            tvType.setTextColor(mContext.getResources().getColor(R.color.text_content_gray6));
        }
    }

    protected void onClickType(StadiumType item) {

    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_stadium_book_grid_type;
    }
}
