/*
 * Base for PtrBaseAdapter subclasses that gives them the context, a LayoutInflater and a Glide
 * RequestManager, each made once from the constructor's context.
 */
package com.teldevel.ns.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public abstract class PtrAdapter<T> extends PtrBaseAdapter<T> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected RequestManager imager;
    public PtrAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        imager = Glide.with(context);
    }
}
