/*
 * Lists organizations for a ticket search and lets the user narrow them by keyword and by four
 * dropdown filters, loading results page by page into a pull-to-refresh list. Callers build the
 * launch intent with getIntentSheet. onCreate binds the views, runs initWidgets to fill the
 * filters and restore any preselected values, then triggers a refresh. Every filter pick, search
 * action, refresh and load-more ends in fetchData. fetchData turns the current filter fields into
 * request parameters and hands the response to one shared PtrMultiPageCallback that feeds the
 * adapter. The filter fields are the state read at request time.
 */
package com.teldevel.ns.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.api.PtrMultiPageCallback;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.filter.AreaType;
import com.teldevel.ns.ui.filter.IFilter;
import com.teldevel.ns.ui.filter.SaleState;
import com.teldevel.ns.ui.filter.SaleableSortType;
import com.teldevel.ns.ui.filter.Sequence;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.CityController;
import com.teldevel.ns.utils.InputMethodUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.views.FilterView;
import com.teldevel.ns.views.PtrRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Layout(R.layout.act_ticket_filter_list)
public class TicketFilterListActivity extends BaseActivity {

	@Bind(R.id.ivSearch)
	View           ivSearch;
	@Bind(R.id.etSearch)
	EditText       etSearch;
	@Bind(R.id.vgFilters)
	ViewGroup      vgFilters;
	@Bind(R.id.filterBottom)
	View           filterBottom;
	@Bind(R.id.filterCategory)
	FilterView     filterCategory;
	@Bind(R.id.filterTime)
	FilterView     filterTime;
	@Bind(R.id.filterGymnasium)
	FilterView     filterGymnasium;
	@Bind(R.id.filterOther)
	FilterView     filterOther;
	@Bind(R.id.rv)
	PtrRecyclerView rv;

	TicketListAdapter                 adapter;
	PtrMultiPageCallback<Organization> apiCallback;

	/**
	 * The questionNo values follow the order of the values passed to CheatSheet in getIntentSheet
	 * after its leading null. Fields 4 to 6 are supplied only by the longer overload.
	 */
	@CheatSheet.HardQuestion(questionNo = 0)
	OrgMode              mode = OrgMode.TICKET;
	@CheatSheet.HardQuestion(questionNo = 1)
	String               keyword;
	@CheatSheet.HardQuestion(questionNo = 2)
	List<SportCategory>  categoryList;
	@CheatSheet.HardQuestion(questionNo = 3)
	SportCategory        selectCategory;
	@CheatSheet.HardQuestion(questionNo = 4)
	SaleState saleState;
	@CheatSheet.HardQuestion(questionNo = 5)
	AreaType              areaType;
	@CheatSheet.HardQuestion(questionNo = 6)
	SaleableSortType      saleableSortType;

	/**
	 * Carries only mode, keyword, category list and selected category. When the other three filter
	 * fields arrive null, initWidgets falls back to the first option of each list.
	 */
	public static Intent getIntentSheet(Context context, OrgMode mode, String keyword, List<SportCategory> categoryList, SportCategory selectCategory) {
		return new CheatSheet(null, mode, keyword, categoryList, selectCategory).parseIntent(context, TicketFilterListActivity.class);
	}

	public static Intent getIntentSheet(Context context, OrgMode mode, String keyword, List<SportCategory> categoryList
			, SportCategory selectCategory, SaleState saleState, AreaType areaType, SaleableSortType saleableSortType) {
		return new CheatSheet(null, mode, keyword, categoryList, selectCategory, saleState, areaType, saleableSortType).parseIntent(context, TicketFilterListActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		initWidgets();
		// With no preselected category, the label shows the same text as the synthetic all entry
		// that initWidgets adds.
		if (null == selectCategory) {
			filterCategory.setTvText("全部");
		}
		// initWidgets must run before this, because it creates the adapter and the refresh
		// listener the list depends on.
		rv.autoRefresh();
	}

	protected void initWidgets() {
		// Puts an id 0 entry at the front of categoryList so the filter offers an all option, and
		// fetchData sends no category for id 0. categoryList must be non-null and must accept add
		// here.
		SportCategory sportCategory = new SportCategory("全部", 0);
		categoryList.add(0, sportCategory);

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
				// Several IME actions start a search, including UNSPECIFIED. Returning false lets
				// the editor's own handling still run.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_SEND
						|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
					search();
				}
				return false;
			}
		});
		filterCategory.setData(categoryList, filterBottom);
		// SaleState.ALL is removed from the options, so this list has one entry fewer than
		// SaleState.values().
		List<SaleState> saleStates = new ArrayList<>();
		saleStates.addAll(Arrays.asList(SaleState.values()));
		saleStates.remove(SaleState.ALL);
		this.filterTime.setData(saleStates, filterBottom);
		if (!JudgeUtils.empty(saleStates)) {
			// Looks up the preselected state's position, keeping the last match. If the state is
			// not in the list, index 0 is selected.
			if (saleState != null) {
				int selectIndex = 0;
				for (SaleState filter : saleStates) {
					if (filter == saleState) {
						selectIndex = saleStates.indexOf(filter);
					}
				}
				filterTime.setSelectIndex(selectIndex);
			} else {
				// With nothing preselected, the field takes the first option, so the first request
				// already filters by it.
				saleState = saleStates.get(0);
			}
		}
		// Unlike the other two filters, the area list offers every AreaType value.
		filterGymnasium.setData(AreaType.values(), filterBottom);
		AreaType values[] = AreaType.values();
		if (!JudgeUtils.empty(values)) {
			if (areaType != null) {
				int selectIndex = 0;
				for (int i = 0; i < values.length; i++) {
					if (values[i] == areaType) {
						selectIndex = i;
					}
				}
				filterGymnasium.setSelectIndex(selectIndex);
			} else {
				areaType = values[0];
			}
		}
		List<SaleableSortType> sortTypes = new ArrayList<>();
		sortTypes.addAll(Arrays.asList(SaleableSortType.values()));
		// CUSTOM_RANK is left out of the sort choices here, though it is TicketListFragment's
		// default sort.
		sortTypes.remove(SaleableSortType.CUSTOM_RANK);
		filterOther.setData(sortTypes, filterBottom);
		if (!JudgeUtils.empty(sortTypes)) {
			if (saleableSortType != null) {
				int selectIndex = 0;
				for (int i = 0; i < sortTypes.size(); i++) {
					if (sortTypes.get(i) == saleableSortType) {
						selectIndex = i;
					}
				}
				filterOther.setSelectIndex(selectIndex);
			} else {
				saleableSortType = sortTypes.get(0);
			}
		}
		// One listener serves all four filters and tells them apart by the type of the chosen
		// item. It stores that item in the matching field, then reloads from page 1. Only a
		// category change also reaches the adapter, which passes the category on when a row opens
		// the detail screen. A null item changes nothing and triggers no fetch.
		FilterView.OnItemSelectedListener filterListener = new FilterView.OnItemSelectedListener() {
			@Override
			public void onItemSelect(FilterView host, int position, IFilter filter) {
				if (filter != null) {
					if (filter instanceof SportCategory) {
						selectCategory = (SportCategory) filter;
						adapter.setCategory(selectCategory);
					} else if (filter instanceof AreaType) {
						areaType = (AreaType) filter;
					} else if (filter instanceof SaleState) {
						saleState = (SaleState) filter;
					} else if (filter instanceof SaleableSortType) {
						saleableSortType = (SaleableSortType) filter;
					}
					fetchData(1);
				}
			}
		};
		filterCategory.setOnItemSelectedListener(filterListener);
		filterTime.setOnItemSelectedListener(filterListener);
		filterGymnasium.setOnItemSelectedListener(filterListener);
		filterOther.setOnItemSelectedListener(filterListener);

		// Matches by JudgeUtils.sameId rather than by reference, keeping the last match. Index 0,
		// the all entry, is selected when nothing matches.
		if (selectCategory != null && !JudgeUtils.empty(categoryList)) {
			int position = 0;
			for (SportCategory category : categoryList) {
				if (JudgeUtils.sameId(category, selectCategory)) {
					position = categoryList.indexOf(category);
				}
			}
			filterCategory.setSelectIndex(position);
		}

		adapter = new TicketListAdapter(act, mode);
		adapter.setCategory(selectCategory);
		// This one callback gives every fetch its page size and next page number, and it receives
		// each page's response.
		apiCallback = new PtrMultiPageCallback<>(act, rv, adapter);
		rv.setLayoutManager(new LinearLayoutManager(act));
		rv.addItemDecoration(divider);
		rv.setAdapter(adapter);
		rv.setRecyclerViewListener(new RefreshRecyclerViewListener() {
			@Override
			public void onRefresh() {
				fetchData(1);
			}

			@Override
			public void onLoadMore(int totalItemsCount, int pageSize) {
				// The next page comes from the callback, not from totalItemsCount.
				fetchData(apiCallback.getNextPage());
			}
		});
	}

	/**
	 * Search does not read the keyword itself. fetchData reads it from the text box, so every path
	 * into fetchData uses the current text.
	 */
	protected void search() {
		fetchData(1);
	}

	protected void fetchData(int page) {
		// The keyboard is hidden here because filter picks, searches and paging all pass through
		// this method.
		InputMethodUtils.hideInputMethod(etSearch);
		// Location comes from the chosen city. With no city, the city id, longitude and latitude
		// all go out as null.
		City city = CityController.getCurrentCity();
		Long cityId = null;
		Double lng = null;
		Double lat = null;
		if (city != null) {
			cityId = city.getId();
			lng = city.getLng();
			lat = city.getLat();
		}
		// Filter ids are strings converted with Integer.parseInt, so a non-numeric id throws
		// NumberFormatException. A null field or a null id sends null.
		Integer saleState = null;
		if (this.saleState != null && this.saleState.getFilterId() != null) {
			saleState = Integer.parseInt(this.saleState.getFilterId());
		}
		Integer fieldScope = null;
		if (this.areaType != null && this.areaType.getFilterId() != null) {
			fieldScope = Integer.parseInt(this.areaType.getFilterId());
		}
		// The sort option supplies both the order type and its direction. With no sort, orderType
		// is null, but the code of Sequence.NULL is still sent.
		String orderType = null;
		Sequence sequence = null;
		if (this.saleableSortType == null) {
			orderType = null;
		} else {
			orderType = this.saleableSortType.getFilterId();
		}
		if (this.saleableSortType == null) {
			sequence = Sequence.NULL;
		} else {
			sequence = this.saleableSortType.getSequence();
		}
		// For example, a category with id 5 sends fieldId 5, while the all entry (id 0) or no
		// category sends null.
		Long fieldId = null;
		if (this.selectCategory == null) {
			fieldId = null;
		} else {
			fieldId = this.selectCategory.getId();
		}
		// the "all" category (id 0) means no category filter
		if (this.selectCategory != null) {
			if (this.selectCategory.getId() == 0) {
				fieldId = null;
			} else {
				fieldId = this.selectCategory.getId();
			}
		}
		// The keyword field is refreshed from the text box on every fetch, including load-more.
		keyword = etSearch.getText().toString();
		// This screen always sends 0 in the slot where TicketListFragment sends its recommand
		// value, and passes the mode id last. The response for this page goes to apiCallback
		// through requestPage(page).
		api.getOrganizationList(page, this.apiCallback.getPageSize(), orderType, sequence.getCode()
				, 0, cityId, lng, lat, keyword, saleState
				, fieldId, fieldScope, mode.getId()).enqueue(apiCallback.requestPage(page));
	}

	/**
	 * Maps the back view's click to the activity's back behavior.
	 */
	@OnClick({R.id.ivBack})
	public void onClick() {
		onBackPressed();
	}

}
