/*
 * Shows the user's comments in a pull-to-refresh recycler view. It uses the same fm_user_comments
 * layout and the same init-then-initView setup as UserCommentFragment, but a different row layout.
 * Rows take the nickname, creation time and content from each Comment, while the avatar and cover
 * use default drawables. Binding happens in init, and unbinding in onDestroyView.
 */
package com.teldevel.ns.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.beans.Comment;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.PtrRecyclerView;

@Layout(R.layout.fm_user_comments)
public class UserCommentedFragment extends BaseFragment {
    private JudgedAdapter mAdapter;
    @Bind(R.id.refresh_layout)
    PtrRecyclerView refreshLayout;

    @Override
    protected void init(View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        // Binding must come before initView, which uses refreshLayout.
        ButterKnife.bind(this, contentView);
        initView();
    }

    private void initView() {
        refreshLayout.setLayoutManager(new LinearLayoutManager(act));
        // The divider is added to the inner RecyclerView returned by getRecyclerView.
        refreshLayout.getRecyclerView().addItemDecoration(divider);
        mAdapter = new JudgedAdapter();
        refreshLayout.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private class JudgedAdapter extends PtrBaseAdapter<Comment> {

        @Override
        public View onCreateItemView(ViewGroup parent, int viewType) {
            return mInflater.inflate(R.layout.item_user_judged, parent, false);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, Comment data) {
            imager.load(R.drawable.ic_default_avatar).into(holder.getImageView(R.id.iv_avatar));
            holder.setTextView(R.id.tv_name, data.getNickname());
            // The creation time goes through StringUtils.getDate before display.
            holder.setTextView(R.id.tv_date, StringUtils.getDate(data.getCreatedTime()));
            holder.setTextView(R.id.tv_content, data.getContent());

            imager.load(R.drawable.ic_default_slider_cover).into(holder.getImageView(R.id.iv_cover));
            // Title, price and number are set to empty strings on every bind, so a recycled row
            // never keeps text from an earlier item.
            holder.setTextView(R.id.tv_title, "");
            holder.setTextView(R.id.tv_price, "");
            holder.setTextView(R.id.tv_number, "");
        }
    }
}
