/*
 * Holds five views of a match list row, looked up by id from the item view once, when the holder
 * is built.
 */
package com.teldevel.ns.ui.match.matchadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevel.ns.R;

public class ItemHolder extends RecyclerView.ViewHolder {
    public TextView mTextView;
    public final LinearLayout mViewById;
    public final ImageView mIv_match_img;
    public final TextView mTv_apply_date;
    public final TextView tv_entry_date;

    public ItemHolder(View itemView) {
        super(itemView);
        // Each findViewById result is cast without a check and is null if the row lacks that id;
        // only mTextView is left non-final, and the other four fields never change after
        // construction.
        mTextView = (TextView) itemView.findViewById(R.id.tv_entry_address);
        mViewById = (LinearLayout) itemView.findViewById(R.id.ll_match_list);
        mIv_match_img = (ImageView) itemView.findViewById(R.id.iv_match_img);
        mTv_apply_date = (TextView) itemView.findViewById(R.id.tv_apply_date);
        tv_entry_date = (TextView) itemView.findViewById(R.id.tv_entry_date);
    }
}
