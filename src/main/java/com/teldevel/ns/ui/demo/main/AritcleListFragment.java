/*
 * Shows a paged list of article titles scraped from an HTML fragment returned by AcApi, and opens
 * a confirm dialog when a title is tapped. onActivityCreated builds the adapter and list
 * listeners, then asks for page 1. getData sends the request, parses the reply with Jsoup and
 * hands the rows to onDataFetched, which clears on page 1, appends, and records mPageIndex.
 * Load-more asks for mPageIndex + 1, so the page counter moves only after a successful fetch. The
 * fragment also serves as a scrollable container for the parent home page.
 */
package com.teldevel.ns.ui.demo.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.zalbevik.recyclerviewutils.WrapperRecyclerView;
import com.github.zalbevik.recyclerviewutils.common.DefaultLoadMoreFooterView;
import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.beans.AcResponse;
import com.teldevel.ns.beans.Article;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.ui.demo.ac.AcApi;
import com.teldevel.ns.views.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AritcleListFragment extends BaseFragment implements
		ScrollableHelper.ScrollableContainer, BaseDialogFragment.OnDialogResultListener {

	private WrapperRecyclerView mRecyclerView;
	private PtrBaseAdapter<Article> mAdapter;
	/**
	 * Last page that loaded successfully; 0 until the first reply, and set only in onDataFetched.
	 */
	private int mPageIndex;
	private AcApi mAcApi;
	/**
	 * Passed to the alert builder, but onDialogResult switches on the result code only, not on
	 * this value.
	 */
	private static final int REQUEST_CODE_ALERT = 1000;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.demo_fragment_aritcle_list, container, false);
		mRecyclerView=(WrapperRecyclerView)view.findViewById(R.id.rv);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Widgets must exist first, since getData's callbacks write to mAdapter and mRecyclerView.
		initWidgets();
		getData(1);
	}


	private void showAlertDialog(Article article) {
		new AlertDialogFragment.Builder(this, REQUEST_CODE_ALERT)
				.setTitle(article.getTitle())
				.setMessage(article.getUrl())
				.setDisplayOptions(3)
				.setPositiveText(R.string.ensure)
				.setNegativeText(R.string.cancel)
				.show();
	}

	private void initWidgets() {
		LinearLayoutManager listLayoutManager=new LinearLayoutManager(this.getActivity());
		mRecyclerView.setLayoutManager(listLayoutManager);
		mAdapter=new PtrBaseAdapter<Article>() {
			@Override
			public View onCreateItemView(ViewGroup parent, int viewType) {
				return
					mInflater.inflate(R.layout.item_text_singleline, parent,false);
			}

			@Override
			public void onBindViewHolder(BaseViewHolder holder, int position, Article data) {
				// Binds from getItem(position) rather than the data argument; the final copy is
				// captured by the click listener so each row opens its own article. setHeight
				// takes pixels, so rows are 100 px high at any density.
				TextView tv=holder.get(R.id.tv);
				tv.setHeight(100);
				tv.setGravity(Gravity.CENTER_VERTICAL);
				final Article item = getItem(position);
				tv.setText(item.getTitle());
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showAlertDialog(item);
					}
				});
			}
		};
		mAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(act));
		mRecyclerView.setAdapter(mAdapter);
		// Load-more is on and in-list refresh is off; page 1 reloads come through refresh(),
		// called by the parent page.
		mRecyclerView.enableLoadMore();
		mRecyclerView.disableRefresh();
		mRecyclerView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
			@Override
			public void onRefresh() {
				getData(1);
			}

			@Override
			public void onLoadMore(int pagination, int pageSize) {
				getData(mPageIndex+1);
			}
		});
	}

	public void refresh(){
		getData(1);
	}

	private void getData(final int page) {
		// Created lazily on the first request and reused for all later pages.
		if (mAcApi == null) {
			mAcApi = Apis.getAuthedApi(act, AcApi.class, "http://www.acfun.tv/");
		}
		// Returns without a request when asked for the page already loaded, if that page is past
		// the first; page 1 always goes to the network, so refresh keeps working.
		if (mPageIndex == page && mPageIndex > 1) {
			mRecyclerView.refreshComplete();
			return;
		}
		else {
			mAcApi.getUserArticleList2("1234567", page)
					.enqueue(new Callback<AcResponse>() {
						@Override
						public void onResponse(Call<AcResponse> call, Response<AcResponse> response) {
							AcResponse acResponse=response.body();
							// A missing body or data block is routed through onFailure with the
							// HTTP status in the message, so the spinner stops and the failure
							// toast shows just as for a network error.
							if (acResponse == null || acResponse.getData() == null) {
								onFailure(call, new IllegalStateException("HTTP " + response.code()));
								return;
							}
							String html=acResponse.getData().getHtml();
							// The reply carries only a markup fragment, so it is wrapped in html
							// tags before parsing; each anchor with class title becomes one
							// Article, its href appended to the site root.
							Document doc= Jsoup.parse("<html>" + html + "</html>");
							Elements aTagList=doc.select("a.title");
							List<Article> articleList=new ArrayList<>();
							for(Element element:aTagList){
								final String title =element.text();
								if(title.contains("") || title.toUpperCase().contains("GIF图")){
									Article art=new Article();
									art.setTitle(element.text());
									art.setUrl("http://www.acfun.tv"+element.attr("href"));
									articleList.add(art);
								}
							}
							// Rows are added before the spinner is released; page 1 ends the
							// refresh state, and any later page ends the load-more state.
							onDataFetched(page, articleList);
							if (page == 1) {
								mRecyclerView.refreshComplete();
							} else {
								mRecyclerView.loadMoreComplete();
							}

						}

						@Override
						public void onFailure(Call<AcResponse> call, Throwable t) {
							// mPageIndex is left unchanged here, so the next load-more asks for
							// the same page again.
							if (page == 1) {
								mRecyclerView.refreshComplete();
							} else {
								mRecyclerView.loadMoreComplete();
							}
							toast("加载失败");
						}
					});
		}
	}

	protected void onDataFetched(int page, List<Article> list) {
		if (page == 1) {
			// Page 1 replaces the list; later pages append to it.
			mAdapter.clear();
		}
		mAdapter.addAll(list);
		mPageIndex = page;
	}

	@Override
	public View getScrollableView() {
		// Exposes the inner RecyclerView rather than the wrapper; FirstPageFragment registers this
		// fragment with its ScrollableLayout helper when its page is selected.
		return mRecyclerView.getRecyclerView();
	}

	@Override
	public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
		// Only result codes 1, 2 and 8 produce a toast; any other code is ignored.
		switch (resultCode) {
			case 1:
				toast("点击了确定");
				break;
			case 2:
				toast("点击了取消");
				break;
			case 8:
				toast("取消了操作");
				break;
		}
	}
}
