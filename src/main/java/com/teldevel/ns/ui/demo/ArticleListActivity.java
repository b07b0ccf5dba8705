/*
 * Provides a paged article list screen whose subclasses supply the data source and the item click
 * handling. onCreate finds the list, wires a test button to the login screen, builds the adapter
 * and the refresh/load-more listener, then requests page 1. Subclasses implement fetchData and
 * report results through onDataFetched, which clears the list on page 1, appends on later pages
 * and records the page as pageIndex.
 */
package com.teldevel.ns.ui.demo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.zalbevik.recyclerviewutils.WrapperRecyclerView;
import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.beans.Article;
import com.teldevel.ns.ui.BasePickPhotoActivity;
import com.teldevel.ns.ui.user.LoginActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 文件描述：文章列表基类
 *
 */
@Title(title = "文章列表")
public abstract class ArticleListActivity extends BasePickPhotoActivity {
    protected WrapperRecyclerView rv;
    protected PtrBaseAdapter<Article> adapter;
    /**
     * The last page delivered through onDataFetched; load-more asks for the one after it.
     */
    protected int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_act_article_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rv = (WrapperRecyclerView) findView(R.id.rv);
        findView(R.id.test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
            }
        });

        initWidgets();

        fetchData(1);
    }

    protected void initWidgets() {
        // A divider of size 1 in the divider color, inset by space_screen on the left and zero on
        // the right.
        final RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider).size(1)
                .marginResId(R.dimen.space_screen, R.dimen.zero)
                .build();
        rv.addItemDecoration(divider);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(act);
        rv.setLayoutManager(listLayoutManager);

        adapter = new PtrBaseAdapter<Article>() {
            @Override
            public View onCreateItemView(ViewGroup parent, int viewType) {
                // Rows are inflated without attaching, since RecyclerView adds them itself.
                return ArticleListActivity.this.mInflater.inflate(R.layout.item_text_singleline, parent, false);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position, final Article data) {
                TextView tv = holder.get(R.id.tv);
                // The height is in pixels, so row height changes with screen density.
                tv.setHeight(100);
                tv.setGravity(Gravity.CENTER_VERTICAL);

                // The item is read back by position instead of from the data argument, and both
                // item and position are captured for the click.
                final Article item = getItem(position);

                tv.setText(item.getTitle());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArticleListActivity.this.onItemClick(item, position);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
        rv.enableLoadMore();
        rv.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                ArticleListActivity.this.fetchData(1);
            }

            @Override
            public void onLoadMore(int pagination, int pageSize) {
                adapter.showLoadMoreView();

                // The next page comes from pageIndex, not from the listener's pagination argument;
                // after pages 1 and 2 have arrived, pageIndex is 2 and this requests page 3.
                ArticleListActivity.this.fetchData(pageIndex + 1);
            }
        });
    }

    /**
     * Page 1 means a fresh load or a refresh, so old rows are dropped before adding. pageIndex
     * changes only here, so a fetch that never calls back leaves load-more requesting the same
     * page again.
     */
    protected void onDataFetched(int page, List<Article> data) {
        if (page == 1) {
            adapter.clear();
        }

        adapter.addAll(data);
        pageIndex = page;
    }

    protected abstract void onItemClick(Article article, int position);

    protected abstract int getPageType();

    /**
     * Implementations load the given page, starting at 1, and pass the result to onDataFetched.
     */
    protected abstract void fetchData(int page);
}
