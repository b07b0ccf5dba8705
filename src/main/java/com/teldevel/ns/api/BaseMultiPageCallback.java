/*
 * Tracks paging state for list requests returning a MultiPage: the caller sets requestPage before
 * issuing a request, and onResponse copies it into page, so getNextPage always builds on the last
 * page that came back.
 */
package com.teldevel.ns.api;

import android.content.Context;

import com.teldevel.ns.beans.MultiPage;

public class BaseMultiPageCallback<T> extends NineCallback<MultiPage<T>> {

    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;

    protected  int page = FIRST_PAGE; // 当前成功页
    protected  int pageSize = DEFAULT_PAGE_SIZE;
    protected  int requestPage = FIRST_PAGE; // 当前请求页

    public BaseMultiPageCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponse(MultiPage<T> result) {
        // After requestPage(3), getNextPage returns 4; page changes only here.
        page = requestPage;
    }

    /**
     * 完成链式：创建时 page 首页，加载更多 page = getNextPage
     */
    public BaseMultiPageCallback<T> requestPage(int page) {
        this.requestPage = page;
        return this;
    }

    public int getNextPage() {
        return page + 1;
    }

    public int getPageSize() {
        return pageSize;
    }
}
