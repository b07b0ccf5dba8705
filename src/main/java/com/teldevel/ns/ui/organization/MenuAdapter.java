/*
 * Lists match-type tabs from a caller-owned list of beans, where each bean's statue flag marks the
 * selected one: green text with a visible underline, otherwise gray with the line hidden. Tapping
 * a name clears the flag on every bean, sets it on the tapped one and reports the position to the
 * ClickListener. The adapter does not redraw itself after a tap, so the listener or a call to
 * reloadData has to refresh the rows.
 */
package com.teldevel.ns.ui.organization;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.beans.Matchanization;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private List<Matchanization.MatchInfoDtoListBean> mBookList;
    private ClickListener clickListener;

    public void setCustomOnClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }
    public void reloadData() {
        this.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView mLine;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            mLine=(TextView)view.findViewById(R.id.mLine);
        }
    }
    public MenuAdapter(List<Matchanization.MatchInfoDtoListBean> bookList) {
        // Keeps the caller's list itself, so later changes to it appear after reloadData.
        mBookList = bookList;
    }

    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Matchanization.MatchInfoDtoListBean book = mBookList.get(position);
        holder.name.setText(book.getTypeName());
        if(book.getStatue()){
            holder.name.setTextColor(Color.parseColor("#4ba44f"));
            holder.mLine.setVisibility(View.VISIBLE);
        }else{
            holder.name.setTextColor(Color.parseColor("#666666"));
            // INVISIBLE keeps the line's space, so the row height is the same in both states.
            holder.mLine.setVisibility(View.INVISIBLE);
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (Matchanization.MatchInfoDtoListBean bean:mBookList){
                    bean.setStatue(false);
                }
                book.setStatue(true);
                // The listener has to be set through setCustomOnClickListener before any tap, or
                // this dereferences null.
                clickListener.Click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBookList.size();
    }

    public interface ClickListener{
        public void Click(Integer position);
    }
}
