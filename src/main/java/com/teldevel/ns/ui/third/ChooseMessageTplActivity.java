/*
 * Lets the user pick a message template and hands the choice back to the calling screen. onCreate
 * binds views, sets up the list and its adapter, and only then requests templates, so the callback
 * always has an adapter to fill. Tapping a row sets RESULT_OK with that template packed by
 * CheatSheet.putIntentExtra and closes the screen.
 */
package com.teldevel.ns.ui.third;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.MessageTpl;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.views.PtrRecyclerView;

import java.util.ArrayList;

/**
 * 选择短信模板
 */
@Layout(R.layout.act_choose_message_tpl)
@Title(title = "选择模板")
public class ChooseMessageTplActivity extends BaseActivity {
    @Bind(R.id.refresh_layout)
    PtrRecyclerView mRefreshLayout;

    private TplAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses mRefreshLayout.
        ButterKnife.bind(this);
        initView();
        // Called after initView so mAdapter is set when the response arrives.
        getData();
    }

    private void getData() {
        api.getMsgTpls().enqueue(new NineCallback<ArrayList<MessageTpl>>(act) {
            @Override
            public void onResponse(ArrayList<MessageTpl> result) {
                // A null response leaves the list empty; the list is loaded once and is not paged
                // or refreshed here.
                if (result != null) {
                    mAdapter.addAll(result);
                }
            }
        });
    }

    private void initView() {
        mRefreshLayout.setLayoutManager(new LinearLayoutManager(act));
        mRefreshLayout.addItemDecoration(divider);
        mAdapter = new TplAdapter();
        mRefreshLayout.setAdapter(mAdapter);
    }

    private class TplAdapter extends PtrBaseAdapter<MessageTpl> {

        @Override
        public View onCreateItemView(ViewGroup parent, int viewType) {
            return mInflater.inflate(R.layout.item_message_tpl, parent, false);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, final MessageTpl data) {
            holder.setTextView(R.id.tv_tpl, data.getContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The caller reads the chosen MessageTpl from this result intent in its
                    // activity-result handling.
                    setResult(RESULT_OK, CheatSheet.putIntentExtra(null, data));
                    finish();
                }
            });
        }
    }
}
