/*
 * Declares a listener interface with one method, onLoadMore, which takes no arguments and returns
 * nothing.
 */
package com.teldevel.ns.ui.match.matchadapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
