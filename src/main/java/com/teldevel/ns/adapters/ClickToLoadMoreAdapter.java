/*
 * Appends a clickable "load more" footer row to a list once it holds at least ten items. A click
 * disables the footer, shows the loading text and calls onLoadMore. The subclass then calls
 * loadMoreComplete, which compares the list size with the size at the previous completion to
 * decide whether everything is loaded. Once all is loaded, getItemCount drops the footer row.
 */
package com.teldevel.ns.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.utils.SnackUtils;

/**
 * 用于点击加载更多，注意，此适配器的加载更多提示视图，该列表适配器的viewType只能出现在列表最后一个，否则会有显示问题。
 * 
 * 
 * @param <E>
 *            该适配器列表数据类型。
 */
public abstract class ClickToLoadMoreAdapter<E> extends ViewGroupChildAdapter<E> {
	/**
	 * 点击加载更多的ViewType，必须是位于列表的最后一个，且该位置必须是其它View由于滚动了会完全消失的位置，否则会造成“点击加载更多”多次触发的问题。 有关详情，可见源码，本封装类的{@code onBindViewHolder}方法。
	 */
	public static final int VIEWTYPE_LOAD_MORE_VIEW = Integer.MAX_VALUE;
	
	/**
	 * 是否显示点击加载更多视图，默认显示。
	 */
	protected boolean showLoadMoreView = true;
	
	private View loadMoreView;
	private TextView loadMoreTextView;
	
	private boolean isLoadedAll = false;
	
	/**
	 * List size at the previous loadMoreComplete; an unchanged size means the last load added
	 * nothing.
	 */
	private int lastItemCount = 0;
	
	protected ClickToLoadMoreAdapter(Context context) {
		super(context);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder holder;
		if(viewType == VIEWTYPE_LOAD_MORE_VIEW) {
			View v = LayoutInflater.from(mContext).inflate(R.layout.item_click_to_load_more, parent, false);
			holder = new ViewHolder(v, viewType);
		} else {
			holder = super.onCreateViewHolder(parent, viewType);
		}
		return holder;
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// The footer row gets only a click listener; the base binding is skipped for it.
		if(showLoadMoreView && !isLoadedAll && getItemViewType(position) == VIEWTYPE_LOAD_MORE_VIEW) {
			holder.getViewHolder().getConvertView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadMoreView = v;
					loadMoreTextView = (TextView) v.findViewById(R.id.tv);
					startLoadMore();
				}
			});
		} else {
			super.onBindViewHolder(holder, position);
		}
	}
	
	protected void startLoadMore() {
		// Stays unclickable until loadMoreComplete, so repeated clicks cannot start overlapping
		// loads.
		loadMoreView.setClickable(false);
		loadMoreTextView.setText(R.string.onloading);
		onLoadMore();
	}
	
	protected void onLoadMore() {
	}
	
	@Override
	public int getItemCount() {
		int res = super.getItemCount();
		// Example: 9 items give 9 rows and no footer; 10 items give 11 rows.
		if(res >= 10) {
			res += (showLoadMoreView && !isLoadedAll) ? 1 : 0;
		}
		return res;
	}
	
	/**
	 * 在加载完毕后调用
	 */
	public void loadMoreComplete() {
		// The footer view is only known after a click, so a call before any click does nothing.
		if(loadMoreView != null && getList() != null) {
			loadMoreView.setClickable(true);
			loadMoreTextView.setText(R.string.click_to_load_more);
			if(getList().size() == lastItemCount) {
				isLoadedAll = true;
				loadMoreView.setVisibility(View.GONE);
				// No message when the previous size was zero, as after reset.
				if (lastItemCount>0) {
					SnackUtils.snack(mContext, "已全部加载完毕");
				}
			} else {// 点击加载
				isLoadedAll = false;
				loadMoreView.setVisibility(View.VISIBLE);
			}
			lastItemCount = getList().size();
		}
	}
	
	// 放在{@code getItemCount()}方法后面，因为需要通过getItemCount()来判断是否已经加载完毕。
	@Override
	public int getItemViewType(int position) {
		// Counts the footer, so the last index is the footer: 10 items give 11 rows, and row 10 is
		// the footer.
		return (showLoadMoreView && !isLoadedAll && getItemCount() >= 10 && position == getItemCount() - 1) ? VIEWTYPE_LOAD_MORE_VIEW : super.getItemViewType(position);
	}


	/**
	 * The next loadMoreComplete then compares against zero.
	 */
	public void reset(){
		lastItemCount=0;
	}
}
