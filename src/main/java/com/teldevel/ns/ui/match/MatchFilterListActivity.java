/*
 * Shows a searchable, paged list of matches. Opening the screen, tapping the search icon, an
 * editor action in the search box, and a swipe refresh all reload from page 1 with the current
 * search text, while reaching the list's end loads the next page. Each request goes through one
 * shared PtrMultiPageCallback, which is told the page number and feeds the results into the list
 * adapter. The callback must exist before the first getData call, since every request uses it.
 */
package com.teldevel.ns.ui.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.PtrMultiPageCallback;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.MatchMain;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.match.matchadapter.MatchMainListAdapter;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.views.PtrRecyclerView;

@Layout(R.layout.act_match_filter_list)
public class MatchFilterListActivity extends BaseActivity {


    /**
     * Read once in onCreate to prefill the search box; later searches use the box's current text.
     */
    @CheatSheet.HardQuestion(questionNo = 1)
    String keyword;
    @Bind(R.id.rv)
    PtrRecyclerView rv;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;
    @Bind(R.id.csrf)
    SwipeRefreshLayout csrf;

    City currentCity;

    private MatchMainListAdapter mMyAdapter;
    PtrMultiPageCallback<MatchMain.RecordsBean> callback;
    /**
     * Page number sent to the API; getData sets it to 1 on refresh and to the callback's next page
     * otherwise.
     */
    private int mPageNo = 1;

    /**
     * Builds the launch intent through CheatSheet from the mode and keyword.
     */
    public static Intent getIntentSheet(Context act, OrgMode mode, String keyword, Object extra1, Object extra2) {
        return new CheatSheet(null, mode, keyword, null, null).parseIntent(act, MatchFilterListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setText(keyword);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers the enter key on a hardware keyboard; returning false lets
                // the default editor handling continue after the search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_NULL
                        ) {
                    search();
                }
                return false;
            }
        });
        csrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
                csrf.setRefreshing(false);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(act));
        // Pull-to-refresh is handled by the surrounding SwipeRefreshLayout, so the list keeps only
        // its load-more trigger.
        rv.disableRefresh();
        rv.enableLoadMore();
        rv.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }

            @Override
            public void onLoadMore(int pagination, int pageSize) {
                getData(false);
            }
        });


        mMyAdapter = new MatchMainListAdapter(this);
        rv.setAdapter(mMyAdapter);
        // Created after the adapter it feeds and before getData(true) below, which hands the
        // request to this callback.
        callback = new PtrMultiPageCallback<MatchMain.RecordsBean>(this, rv, mMyAdapter) {
            @Override
            public void onResponse(MultiPage<MatchMain.RecordsBean> result) {
                super.onResponse(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        getData(true);
    }

    private void search() {
        getData(true);
    }

    /**
     * A refresh asks for page 1, otherwise the callback's next page (for example 2 after the first
     * page), always five records at a time and filtered by the search box's current text, which is
     * an empty string when the box is blank.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mPageNo = 1;
        } else {
            mPageNo = callback.getNextPage();
        }
        // page matches mPageNo in both branches; it is the number the callback records for this
        // request.
        int page = isRefresh ? 1 : callback.getNextPage();
        api.getMatchMain(mPageNo, 5, null, null, null, etSearch.getText().toString())
                .enqueue(callback.requestPage(page));
    }

    /**
     * Back arrow click, routed through the generated binder, closes the screen like the system
     * back key.
     */
    @OnClick(R.id.ivBack)
    public void onClick() {
        onBackPressed();
    }
}
