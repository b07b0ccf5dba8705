/*
 * Adapts BaseWrapperRecyclerAdapter to two simpler hooks. A subclass builds a plain item View,
 * which is wrapped by BaseViewHolder.getViewHolder together with its view type. It then binds by
 * position with the item that getItem returns for that position.
 */
package com.teldevel.ns.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.github.zalbevik.recyclerviewutils.BaseWrapperRecyclerAdapter;

public abstract class PtrBaseAdapter<T> extends BaseWrapperRecyclerAdapter<T,BaseViewHolder> {
    public abstract void onBindViewHolder(BaseViewHolder vh,int position,T item);
    public abstract View onCreateItemView(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = onCreateItemView(parent,viewType);
        BaseViewHolder vh = BaseViewHolder.getViewHolder(v,viewType);
        return vh;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // Passes the position it was given unchanged to getItem.
        onBindViewHolder(holder,position,getItem(position));
    }
}
