/*
 * Fills a recycler adapter from paged results: page 1 replaces the adapter's items, later pages
 * append, and a null page leaves it untouched.
 */
package com.teldevel.ns.api;

import android.content.Context;

import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.beans.MultiPage;

import java.util.List;

public class MultiPageCallback<T> extends BaseMultiPageCallback<T> {
    BaseRecylcerAdapter<T> adapter;


    public MultiPageCallback(Context context, BaseRecylcerAdapter<T> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onResponse(MultiPage<T> result) {
        super.onResponse(result);
        if (result == null) {
            return;
        }
        List<T> data = result.getRecords();
        // requestPage is inherited; clearing only on page 1 makes a refresh replace items rather
        // than duplicate them.
        if (requestPage == 1) {
            adapter.clear();
        }
        adapter.addAll(data);
    }
}
