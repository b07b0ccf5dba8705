/*
 * Shows a paged list of ticket organizations inside a scrolling container, and lets outside code
 * change the city or the sale state. getInstance packs the query settings into the arguments. init
 * binds the views, writes those arguments back onto the fields, wires the adapter and the paging
 * callback, and loads page 1. fetchData reads the fields at call time, so a change takes effect by
 * setting a field and then calling reload.
 */
package com.teldevel.ns.ui.ticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.PtrMultiPageCallback;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.ui.filter.AreaType;
import com.teldevel.ns.ui.filter.IFiltratable;
import com.teldevel.ns.ui.filter.SaleState;
import com.teldevel.ns.ui.filter.SaleableSortType;
import com.teldevel.ns.ui.filter.Sequence;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.LocateUtils;
import com.teldevel.ns.views.PtrRecyclerView;
import com.teldevel.ns.views.ScrollableHelper;

@Layout(R.layout.fm_ticket_list)
public class TicketListFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer, IFiltratable {

	@Bind(R.id.vgEmpty)
	ViewGroup vgEmpty;
	@Bind(R.id.rv)
	PtrRecyclerView rv;
	TicketListAdapter               adapter;
	PtrMultiPageCallback<Organization> callback;

	/**
	 * getInstance passes its values to putBundleExtra in the same order as questionNo 0 to 6.
	 */
	@CheatSheet.HardQuestion(questionNo = 0)
	OrgMode             mode=OrgMode.TICKET;
	@CheatSheet.HardQuestion(questionNo = 1)
	Integer				recommand;
	@CheatSheet.HardQuestion(questionNo = 2)
	SaleableSortType	sortType=SaleableSortType.CUSTOM_RANK;
	@CheatSheet.HardQuestion(questionNo = 3)
	Sequence			sequence=Sequence.DESC;
	@CheatSheet.HardQuestion(questionNo = 4)
	SaleState			saleState=SaleState.ALL;
	@CheatSheet.HardQuestion(questionNo = 5)
	AreaType			areaType=AreaType.DEFAULT;
	@CheatSheet.HardQuestion(questionNo = 6)
	City city;

	public static TicketListFragment getInstance(OrgMode mode, Integer recommand, SaleableSortType sortType, Sequence sequence, SaleState saleState, AreaType areaType,City city){
		TicketListFragment fm=new TicketListFragment();
		fm.setArguments(CheatSheet.putBundleExtra(null, mode, recommand, sortType, sequence, saleState, areaType,city));
		return fm;
	}

	@Override
	protected void init(View contentView, @Nullable Bundle savedInstanceState) {
		super.init(contentView, savedInstanceState);
		ButterKnife.bind(this, contentView);
		// Must run before the adapter is built, because the adapter keeps the mode it receives in
		// its constructor.
		CheatSheet.getFromBundle(getArguments()).writeOn(this);
		adapter = new TicketListAdapter(act, mode);
		callback = new PtrMultiPageCallback<Organization>(act, rv, adapter) {
			@Override
			public void onResponse(MultiPage result) {
				super.onResponse(result);
				// unbind in onDestroyView sets vgEmpty to null, so a response that arrives after
				// the view is gone returns here without touching it.
				if (vgEmpty == null) {
					return;
				}
				// Runs after super.onResponse. The empty group is shown whenever the adapter list
				// is empty at that point.
				if (!JudgeUtils.empty(adapter.getList())){
					vgEmpty.setVisibility(View.GONE);
				}else{
					vgEmpty.setVisibility(View.VISIBLE);
				}
			}
		};
		rv.setLayoutManager(new LinearLayoutManager(act));
		rv.addItemDecoration(divider);
		rv.setAdapter(adapter);
		// Pull-to-refresh is turned off. The listener below still asks callback.getNextPage for
		// load-more.
		rv.disableRefresh();
		rv.setRecyclerViewListener(new RefreshRecyclerViewListener() {
			@Override
			public void onRefresh() {
				fetchData(1);
			}

			@Override
			public void onLoadMore(int totalItemsCount, int pageSize) {
				fetchData(callback.getNextPage());
			}
		});
		fetchData(1);
	}

	protected void fetchData(int page){
		// Calls made before init, while callback is still null, send no request.
		if (api!=null&&callback!=null){
			// Unlike the filter activity, this takes coordinates from LocateUtils' current
			// location, not from the city. Without a location, both are null.
			BDLocation location = LocateUtils.getCurrentLocation();
			Double lng = location == null ? null : location.getLongitude();
			Double lat = location == null ? null : location.getLatitude();
			// Null mode, sale state or area fields fall back to the ids of OrgMode.TICKET,
			// SaleState.ALL and AreaType.DEFAULT. sortType and sequence have no fallback and must
			// be non-null. The keyword and category slots are always null here.
			api.getOrganizationList(page,callback.getPageSize(),sortType.getCode(),sequence.getCode()
					,recommand,city==null?null:city.getId(),lng,lat,null
					,saleState==null?SaleState.ALL.getId():saleState.getId(),null, areaType==null?AreaType.DEFAULT.getId():areaType.getId(),mode==null?OrgMode.TICKET.getId():mode.getId()).enqueue(callback.requestPage(page));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public View getScrollableView() {
		// Hands ScrollableHelper the inner RecyclerView rather than the PtrRecyclerView wrapper.
		return rv.getRecyclerView();
	}

	@Override
	public void reload() {
		fetchData(1);
	}

	@Override
	public void onCityChanged(City city) {
		this.city=city;
		reload();
	}

	@Override
	public void onSaleStateChanged(SaleState filter) {
		this.saleState=filter;
		reload();
	}
}
