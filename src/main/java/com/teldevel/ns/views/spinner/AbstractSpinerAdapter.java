/*
 * Base list adapter that keeps its own copy of the items in mObjects and shows each as a padded
 * TextView of its String.valueOf text; subclasses fix only the item type.
 */
package com.teldevel.ns.views.spinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the spinner lists: one text row per item, shown by toString.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mObjects = new ArrayList<T>();

    public AbstractSpinerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the content with a copy of the given list, and null leaves it empty; the notify
     * call redraws any attached list.
     */
    public void refreshData(List<T> objects) {
        mObjects.clear();
        if (objects != null) {
            mObjects.addAll(objects);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different item after refreshData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // A recycled TextView keeps its earlier padding; only new rows get the 10dp padding set
        // here.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    mContext.getResources().getDisplayMetrics());
            tv.setPadding(padding, padding, padding, padding);
        }
        tv.setText(String.valueOf(getItem(position)));
        return tv;
    }
}
