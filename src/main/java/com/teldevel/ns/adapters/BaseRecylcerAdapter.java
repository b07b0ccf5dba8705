/*
 * Base class for RecyclerView adapters that keeps one list of items and lets each subclass supply
 * only the row layout, the row filling and the tap handling. onCreateViewHolder inflates the
 * subclass layout and wraps it in a ViewHolder that also carries a BaseViewHolder.
 * onBindViewHolder hands that BaseViewHolder to onBind and sets a tap listener for the row. The
 * adapter, its list methods and its iterator all work on the same mList.
 */
package com.teldevel.ns.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List adapter: subclasses give the row layout (getLayout), fill a row (onBind) and handle a row
 * tap (onItemClick). Every change to the list refreshes the whole list.
 */
public abstract class BaseRecylcerAdapter<E> extends RecyclerView.Adapter<BaseRecylcerAdapter.ViewHolder> implements Iterable<E> {
    protected Context mContext;
    /**
     * One Glide RequestManager is made per adapter from the context given to the constructor, for
     * subclasses to load images with.
     */
    protected RequestManager imager;
    /**
     * getList returns this list itself, so changes made through it skip notifyDataSetChanged until
     * another adapter method refreshes.
     */
    protected final List<E> mList = new ArrayList<>();

    public BaseRecylcerAdapter(Context context) {
        mContext = context;
        imager = Glide.with(context);
    }

    protected abstract int getLayout(int viewType);

    public abstract void onBind(BaseViewHolder holder, int position);

    protected abstract void onItemClick(View view, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(getLayout(viewType), parent, false);
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Subclasses fill the row through the BaseViewHolder, which finds each child view only
        // once per row.
        onBind(holder.getViewHolder(), position);
        // Rows are reused, so a new listener replaces the old one on every bind and reports the
        // position bound most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public int size() {
        return mList.size();
    }

    public E get(int position) {
        return mList.get(position);
    }

    public List<E> getList() {
        return mList;
    }

    public boolean contains(E item) {
        return mList.contains(item);
    }

    public void add(E item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<? extends E> items) {
        // A null list adds nothing but still refreshes the view.
        if (items != null) {
            mList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public boolean remove(E item) {
        // The view refreshes even when the item was not in the list and false is returned.
        boolean removed = mList.remove(item);
        notifyDataSetChanged();
        return removed;
    }

    /**
     * Only one refresh happens here, through addAll, since clear on mList does not notify;
     * replaceWith(null) leaves an empty list on screen.
     */
    public void replaceWith(List<? extends E> items) {
        mList.clear();
        addAll(items);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public Iterator<E> iterator() {
        return mList.iterator();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final BaseViewHolder mViewHolder;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // The wrapper is built once for each inflated row and kept for all later binds of that
            // row.
            mViewHolder = BaseViewHolder.getViewHolder(itemView, viewType);
        }

        public BaseViewHolder getViewHolder() {
            return mViewHolder;
        }
    }
}
