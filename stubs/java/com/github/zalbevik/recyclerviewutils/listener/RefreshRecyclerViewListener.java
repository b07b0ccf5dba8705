// Stand-in for the in-house recyclerviewutils library (com.github.zalbevik.recyclerviewutils):
// pull-to-refresh and load-more callbacks of WrapperRecyclerView.
package com.github.zalbevik.recyclerviewutils.listener;

public interface RefreshRecyclerViewListener {
    void onRefresh();

    /**
     * @param pagination the page that would follow the items already shown (1-based)
     * @param pageSize   items per page
     */
    void onLoadMore(int pagination, int pageSize);
}
