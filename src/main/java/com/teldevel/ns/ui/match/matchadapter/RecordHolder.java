/*
 * Holds the views of one match list row for MatchMainListAdapter, which builds a fresh holder on
 * each bind and then fills each field from the record.
 */
package com.teldevel.ns.ui.match.matchadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;

class RecordHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_match_img)
    ImageView mIvMatchImg;
    @Bind(R.id.iv_apply_state)
    ImageView iv_apply_state;
    @Bind(R.id.tv_entry_address)
    TextView mTvEntryAddress;
    @Bind(R.id.tv_apply_date)
    TextView mTvApplyDate;
    @Bind(R.id.tv_entry_date)
    TextView mTvEntryDate;

    @Bind(R.id.ll_match_list)
    LinearLayout mLlMatchList;

    public RecordHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means that every field is set, or the lookup has already
        // failed, before the adapter reads them.
        ButterKnife.bind(this, itemView);
    }
}
