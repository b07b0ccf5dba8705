/*
 * Shows comment entries in a pull-to-refresh recycler view. The base class calls init with the
 * content view; init binds refreshLayout, and initView then sets the layout manager, the divider
 * and a new adapter. onDestroyView unbinds. Each row shows fixed text and a judge button that
 * opens PublishCommentActivity.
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
import com.teldevel.ns.views.PtrRecyclerView;

@Layout(R.layout.fm_user_comments)
public class UserCommentFragment extends BaseFragment {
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
			return mInflater.inflate(R.layout.item_user_judging, parent, false);
		}

		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position, Comment data) {
			holder.setTextView(R.id.tv_address, "松江体育中心");
			holder.setTextView(R.id.tv_status, "交易成功");
			imager.load(R.drawable.ic_default_slider_cover).into(holder.getImageView(R.id.iv_cover));
			holder.setTextView(R.id.tv_title, "李雷家两日白吃白喝券");
			holder.setTextView(R.id.tv_date, "有效期至2222年");
			// Formats the judge_ticket_number string resource with the count 100.
			holder.setTextView(R.id.tv_number, getString(R.string.judge_ticket_number, 100));
			holder.setTextView(R.id.tv_payed, "￥-100");
			// A new listener is set on every bind and replaces the one the recycled view carried.
			holder.get(R.id.tv_judge).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Goes through the base class's startActivity(Class, String) helper, with an
					// empty string as the second argument.
					startActivity(PublishCommentActivity.class,"");
				}
			});

		}
	}
}
