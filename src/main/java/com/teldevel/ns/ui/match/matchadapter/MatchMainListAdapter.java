/*
 * Turns match records into rows of item_match_list inside the PtrBaseAdapter framework.
 * onCreateItemView inflates a row; onBindViewHolder wraps it in a RecordHolder and fills in the
 * address, a rounded logo loaded through Glide, the match and enrollment time ranges and a status
 * badge. It also sets a click handler that opens MatchDetailActivity for the record's id.
 */
package com.teldevel.ns.ui.match.matchadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.beans.MatchMain;
import com.teldevel.ns.ui.organization.MatchDetailActivity;
import com.teldevel.ns.utils.DateUtil;

public class MatchMainListAdapter extends PtrBaseAdapter<MatchMain.RecordsBean> {
    /**
     * Context used for inflation, Glide loading, resources and starting the detail activity, kept
     * for the adapter's lifetime.
     */
    private Context mContext;

    public MatchMainListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and the row is returned
        // unattached.
        return LayoutInflater.from(mContext).inflate(R.layout.item_match_list, parent, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position, final MatchMain.RecordsBean data) {
        // A new RecordHolder is built on every bind, so all six views are looked up again each
        // time from the base holder's convert view.
        final RecordHolder holder = new RecordHolder(baseHolder.getConvertView());
        holder.mTvEntryAddress.setText(data.getAddress());
        //加载图标，圆角处理
        Glide.with(mContext).load(data.getLogoImage()).asBitmap()
                .placeholder(R.drawable.ic_org_default)
                .error(R.drawable.ic_org_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.mIvMatchImg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The base call shows the plain bitmap first, and the next lines replace
                        // it with a rounded copy of the same bitmap with a 20-pixel corner radius.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(20);
                        holder.mIvMatchImg.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // Each range is the start and end, each formatted as yyyy-MM-dd HH:mm and joined by a
        // hyphen, so both ends carry the full date even when they fall on the same day.
        holder.mTvEntryDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm",data.getMatchStartTime())
                + "-" + DateUtil.getDateString("yyyy-MM-dd HH:mm",data.getMatchEndTime()));
        holder.mTvApplyDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm",data.getEnrollStartTime())
                + "-" + DateUtil.getDateString("yyyy-MM-dd HH:mm", data.getEnrollEndTime()));
        holder.mLlMatchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                // The record id is passed under the key matchid, so that key has to match the one
                // MatchDetailActivity reads.
                long orgId = data.getId();
                in.putExtra("matchid", orgId);
                in.setClass(mContext, MatchDetailActivity.class);
                mContext.startActivity(in);

            }
        });

        // Statuses 10, 11, 19, 20 and 21 show the in-progress badge, and 29 shows the ended badge.
        // Any other value clears the badge.
        switch (data.getMatchProcessStatus()) {
            case 10:
            case 11:
            case 19:
            case 20:
            case 21:
                holder.iv_apply_state.setImageResource(R.drawable.during_match1);
                break;
            case 29:
                holder.iv_apply_state.setImageResource(R.drawable.end_match1);
                break;
            default:
                // Clearing the image matters if row views are reused, because without it a row
                // could keep the badge of an earlier record.
                holder.iv_apply_state.setImageDrawable(null);
                break;
        }
    }
}
