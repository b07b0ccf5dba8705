/*
 * Lists a fixed eight rows, all with the same test icon and label. A row click passes its adapter
 * position to the listener given to the constructor.
 */
package com.teldevel.ns.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevel.ns.R;

public class SportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private OnSportsItemClickListener mListener;
    public SportsAdapter(Context context, OnSportsItemClickListener listener) {
        mContext = context;
        // Stored as given; a null listener is only hit when a row is clicked.
        mListener = listener;
    }

    @Override
    public SportsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.demo_item_home_sports, parent, false);
        SportsViewHolder holder = new SportsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SportsViewHolder holder = (SportsViewHolder) viewHolder;
        holder.iconView.setImageResource(R.drawable.ic_test);
        holder.nameView.setText("跳高");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, so a row that moves without
                // rebinding reports its old position.
                mListener.onSportClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and tied to no data.
        return 8;
    }

    class SportsViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;


        public SportsViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain the icon and name ids, or these fields are null and
            // binding fails.
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public interface OnSportsItemClickListener {
        void onSportClick(int position);
    }
}
