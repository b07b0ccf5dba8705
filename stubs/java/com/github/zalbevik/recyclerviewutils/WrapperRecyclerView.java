// Stand-in for the in-house recyclerviewutils library (com.github.zalbevik.recyclerviewutils):
// a RecyclerView inside a pull-to-refresh frame that asks for the next page at the bottom.
package com.github.zalbevik.recyclerviewutils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;

public class WrapperRecyclerView extends FrameLayout {
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private RefreshRecyclerViewListener mListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingMore;
    private boolean mNoMoreData;
    private final Runnable mLoadMoreTask = new Runnable() {
        @Override
        public void run() {
            startLoadMore();
        }
    };

    public WrapperRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public WrapperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WrapperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // Posted: the adapter may not change inside a scroll callback.
                    recyclerView.post(mLoadMoreTask);
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerViewListener(RefreshRecyclerViewListener listener) {
        mListener = listener;
    }

    public void enableRefresh() {
        mRefreshLayout.setEnabled(true);
    }

    public void disableRefresh() {
        mRefreshLayout.setEnabled(false);
    }

    public void enableLoadMore() {
        mLoadMoreEnabled = true;
    }

    public void disableLoadMore() {
        mLoadMoreEnabled = false;
    }

    /**
     * Shows the refresh indicator and asks the listener for page 1.
     */
    public void autoRefresh() {
        mRefreshLayout.setRefreshing(true);
        startRefresh();
    }

    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
        mNoMoreData = false;
        BaseWrapperRecyclerAdapter adapter = wrapperAdapter();
        if (adapter != null && !mLoadingMore) {
            adapter.hideLoadMoreView();
        }
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        BaseWrapperRecyclerAdapter adapter = wrapperAdapter();
        if (adapter != null) {
            adapter.hideLoadMoreView();
        }
    }

    /**
     * Ends the load and keeps a "no more data" footer; load-more stays off until the next refresh.
     */
    public void showNoMoreDataView() {
        mLoadingMore = false;
        mNoMoreData = true;
        BaseWrapperRecyclerAdapter adapter = wrapperAdapter();
        if (adapter != null) {
            adapter.showNoMoreDataView();
        }
    }

    private void startRefresh() {
        mNoMoreData = false;
        mLoadingMore = false;
        BaseWrapperRecyclerAdapter adapter = wrapperAdapter();
        if (adapter != null) {
            adapter.hideLoadMoreView();
        }
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mLoadMoreEnabled || mLoadingMore || mNoMoreData || mRefreshLayout.isRefreshing()) {
            return;
        }
        mLoadingMore = true;
        int shown = 0;
        BaseWrapperRecyclerAdapter adapter = wrapperAdapter();
        if (adapter != null) {
            shown = adapter.getList().size();
            adapter.showLoadMoreView();
        }
        if (mListener != null) {
            mListener.onLoadMore(shown / PAGE_SIZE + 1, PAGE_SIZE);
        }
    }

    private BaseWrapperRecyclerAdapter wrapperAdapter() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        return adapter instanceof BaseWrapperRecyclerAdapter ? (BaseWrapperRecyclerAdapter) adapter : null;
    }
}
