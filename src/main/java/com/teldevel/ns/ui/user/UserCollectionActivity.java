/*
 * Lists the user's collected items page by page in a pull-to-refresh recycler view, and opens a
 * detail screen when a row is tapped. onCreate binds the views, configures the list in initView
 * and loads page 1 through getData(true). onRefresh resets mPageNo to 1 and reloads, replacing the
 * rows on success. onLoadMore increments mPageNo first and then appends the next page. mPageNo is
 * read when getData builds the request, and it is stepped back in onFinish when a load-more got no
 * response.
 */
package com.teldevel.ns.ui.user;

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
import com.teldevel.ns.beans.Collection;
import com.teldevel.ns.beans.PageResult;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import com.teldevel.ns.views.PtrRecyclerView;

@Layout(R.layout.demo_act_user_collection)
@Title(R.string.collection_my)
public class UserCollectionActivity extends BaseActivity implements RefreshRecyclerViewListener {
	@Bind(R.id.refresh_layout)
	PtrRecyclerView refreshLayout;

	/**
	 * A 1-based page index sent with each request; for example, after two successful load-mores it
	 * is 3.
	 */
	private int mPageNo = 1;

	private CollectionAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		initView();
		getData(true);
	}

	private void getData(final boolean isRefresh) {
		api.getUserCOllected(mPageNo, page_rows, "c.updated_time").enqueue(new NineCallback<PageResult<Collection>>(act) {
			// Set only in onResponse, so onFinish can tell whether this particular request
			// delivered a response.
			private boolean mLoaded;

			@Override
			public void onResponse(PageResult<Collection> result) {
				mLoaded = true;
				// A null result or a null record list leaves the adapter untouched, even on a
				// refresh.
				if (result != null && result.getRecords() != null) {
					// Clearing only after a usable result means a failed refresh keeps the old
					// rows on screen.
					if (isRefresh) mAdapter.clear();
					mAdapter.addAll(result.getRecords());
				}
			}

			@Override
			public void onFinish() {
				// Ends whichever indicator this request belongs to, whether the response arrived
				// or not.
				if (isRefresh) {
					refreshLayout.refreshComplete();
				} else {
					refreshLayout.loadMoreComplete();
					// A load more that got no response steps the page counter back.
					if (!mLoaded) mPageNo -= 1;
				}
			}
		});
	}

	private void initView() {
		refreshLayout.setLayoutManager(new LinearLayoutManager(this));
		refreshLayout.addItemDecoration(divider);
		refreshLayout.autoRefresh();
		refreshLayout.enableRefresh();
		refreshLayout.enableLoadMore();
		// Routes pull-to-refresh and load-more events from the list to onRefresh and onLoadMore.
		refreshLayout.setRecyclerViewListener(this);
		mAdapter = new CollectionAdapter();
		refreshLayout.setAdapter(mAdapter);
	}

	@Override
	public void onRefresh() {
		mPageNo = 1;
		getData(true);
	}

	@Override
	public void onLoadMore(int pagination, int pageSize) {
		// The page is advanced before the request is built, so getData asks for the next page; for
		// example, 1 becomes 2.
		mPageNo += 1;
		getData(false);
	}

	private class CollectionAdapter extends PtrBaseAdapter<Collection> {

		@Override
		public View onCreateItemView(ViewGroup parent, int viewType) {
			return mInflater.inflate(R.layout.item_user_collection, parent, false);
		}

		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position, Collection data) {
			imager.load(data.getPoster())
					.error(R.drawable.default_match_logo)
					.into(holder.getImageView(R.id.iv_avatar));
			holder.setTextView(R.id.tv_title, data.getName());
			holder.setTextView(R.id.tv_address,data.getAddress());
			// Each bind attaches a listener holding this row's Collection, so a recycled view
			// opens the item it currently shows.
			holder.itemView.setOnClickListener(new OnItemClickListener(data));
		}
	}

	private class OnItemClickListener implements View.OnClickListener {
		private Collection mCollection;

		public OnItemClickListener(Collection collection) {
			mCollection = collection;
		}

		@Override
		public void onClick(View v) {
			// Opens the organization detail in training mode for the collection's org id, passing
			// null as the last argument.
			startActivity(OrganizatioDetailActivity
					.getIntentSheet(act, OrgMode.TRAINING, mCollection.getOrgId(), null));
		}
	}
}
