// Stand-in for the in-house recyclerviewutils library (com.github.zalbevik.recyclerviewutils):
// a list-backed RecyclerView adapter with a load-more footer row that is counted only while shown.
package com.github.zalbevik.recyclerviewutils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.zalbevik.recyclerviewutils.common.DefaultLoadMoreFooterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseWrapperRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 0x7ffffff0;
    private static final int FOOTER_HIDDEN = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_NO_MORE = 2;

    private final List<T> mList = new ArrayList<>();
    private DefaultLoadMoreFooterView mFooterView;
    private int mFooterState = FOOTER_HIDDEN;

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes any list: callers holding the adapter as {@code <? extends T>} pass their T list. A
     * null list adds nothing.
     */
    @SuppressWarnings("unchecked")
    public void addAll(Collection<?> items) {
        if (items != null) {
            for (Object item : items) {
                mList.add((T) item);
            }
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void setLoadMoreFooterView(DefaultLoadMoreFooterView footerView) {
        mFooterView = footerView;
    }

    public void showLoadMoreView() {
        setFooterState(FOOTER_LOADING);
    }

    public void hideLoadMoreView() {
        setFooterState(FOOTER_HIDDEN);
    }

    public void showNoMoreDataView() {
        setFooterState(FOOTER_NO_MORE);
    }

    private void setFooterState(int state) {
        if (mFooterState != state) {
            mFooterState = state;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size() + (mFooterState != FOOTER_HIDDEN ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mList.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(container);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            bindFooter((FooterHolder) holder);
            return;
        }
        onBindItemViewHolder((VH) holder, position);
    }

    private void bindFooter(FooterHolder holder) {
        FrameLayout container = (FrameLayout) holder.itemView;
        if (mFooterView == null) {
            mFooterView = new DefaultLoadMoreFooterView(container.getContext());
        }
        // The one footer view moves into whichever holder is bound.
        if (mFooterView.getParent() != container) {
            if (mFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            container.addView(mFooterView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mFooterState == FOOTER_NO_MORE) {
            mFooterView.showNoMoreData();
        } else {
            mFooterView.showLoading();
        }
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
