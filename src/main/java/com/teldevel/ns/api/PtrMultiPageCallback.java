/*
 * Feeds paged results into a pull-to-refresh list and tells the list view how the load ended.
 * onResponse clears on page 1, appends the records and notes whether the page was the last.
 * onFinish then chooses between refresh complete, no more data, and load-more complete.
 */
package com.teldevel.ns.api;

import android.content.Context;

import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.views.PtrRecyclerView;

import java.util.List;

public class PtrMultiPageCallback<T> extends BaseMultiPageCallback<T> {
    PtrBaseAdapter<? extends T> adapter;
    PtrRecyclerView rv;
    /**
     * If onResponse is not called, for example after a failure, this keeps its previous value for
     * onFinish.
     */
    boolean isLastPage = false;

    public PtrMultiPageCallback(Context context,PtrRecyclerView rv,PtrBaseAdapter<? extends T> adapter) {
        super(context);
        this.rv = rv;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(MultiPage<T> result) {
        super.onResponse(result);
        if (result == null) {
            return;
        }
        List<T> data = result.getRecords();
        if (requestPage == 1) {
            adapter.clear();
        }
        ((PtrBaseAdapter<T>) adapter).addAll(data);
        isLastPage = JudgeUtils.empty(result);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (requestPage == 1) {
            rv.refreshComplete();
        } else if (isLastPage) {
            rv.showNoMoreDataView();
        } else {
            rv.loadMoreComplete();
        }
    }

}
