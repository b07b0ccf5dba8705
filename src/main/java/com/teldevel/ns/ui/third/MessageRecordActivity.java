/*
 * Lists the organisation's SMS verification records. onCreate sets up the list and then requests
 * page mPageNo, sized by page_rows. The response's records are appended, and the empty view shows
 * while the adapter has no items. onRefresh and onLoadMore only stop their indicators and request
 * nothing, so the list holds the first response alone.
 */
package com.teldevel.ns.ui.third;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Message;
import com.teldevel.ns.beans.PageResult;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.PtrRecyclerView;

/**
 * 短信验证记录
 */
@Layout(R.layout.act_message_record)
@Title(R.string.verify_message_record)
public class MessageRecordActivity extends BaseActivity implements RefreshRecyclerViewListener {
    @Bind(R.id.refresh_layout)
    PtrRecyclerView mRefreshLayout;
    @Bind(R.id.fl_empty)
    View mFlEmpty;

    private RecordAdapter mAdapter;

    /**
     * The page number sent to getOrgMsgs; it starts at 1 and nothing in this class changes it.
     */
    private int mPageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void getData() {
        api.getOrgMsgs(mPageNo, page_rows).enqueue(new NineCallback<PageResult<Message>>(act) {
            @Override
            public void onResponse(PageResult<Message> result) {
                if (result != null) {
                    // When records is null, the empty view keeps whatever visibility the layout
                    // gave it.
                    if (result.getRecords() != null) {
                        mAdapter.addAll(result.getRecords());
                        // Checked after addAll, so the count includes the records just added; a
                        // count of 0 shows the empty view.
                        mFlEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
    }

    private void initView() {
        mRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter();
        mRefreshLayout.setAdapter(mAdapter);
        // Routes pull-to-refresh and load-more events to onRefresh and onLoadMore.
        mRefreshLayout.setRecyclerViewListener(this);
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.refreshComplete();
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {
        mRefreshLayout.loadMoreComplete();
    }

    private class RecordAdapter extends PtrBaseAdapter<Message> {

        @Override
        public View onCreateItemView(ViewGroup parent, int viewType) {
            return mInflater.inflate(R.layout.item_message_record, parent, false);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, Message data) {
            holder.setTextView(R.id.tv_content, data.getContent());
            // This LineInfoView shows the recipient's mobile number as its tip and the creation
            // time as its text.
            LineInfoView view = holder.get(R.id.tv_status);
            view.setTip(data.getMobile());
            // Formats the creation time as year-month-day with 24-hour hours, minutes and seconds.
            view.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", data.getCreatedTime()));
        }
    }

}
