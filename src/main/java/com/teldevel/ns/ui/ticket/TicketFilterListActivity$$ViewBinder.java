/*
 * Wires the ticket filter screen's views to its fields. bind looks up each required view in source
 * by id. Where a field needs a specific type, such as EditText, FilterView or PtrRecyclerView, it
 * casts the view, and it stores each one on the target. Clicks on the back view go to
 * target.onClick. unbind resets the same nine fields to null, so the target stops holding the
 * views.
 */
package com.teldevel.ns.ui.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.FilterView;
import com.teldevel.ns.views.PtrRecyclerView;

public class TicketFilterListActivity$$ViewBinder<T extends TicketFilterListActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is not in source, and the quoted description names
		// the field in that failure. A layout missing any of these ids stops binding at that
		// lookup.
		view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
		target.ivSearch = view;
		view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
		target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
		view = finder.findRequiredView(source, R.id.vgFilters, "field 'vgFilters'");
		target.vgFilters = finder.castView(view, R.id.vgFilters, "field 'vgFilters'");
		view = finder.findRequiredView(source, R.id.filterBottom, "field 'filterBottom'");
		target.filterBottom = view;
		view = finder.findRequiredView(source, R.id.filterCategory, "field 'filterCategory'");
		target.filterCategory = finder.castView(view, R.id.filterCategory, "field 'filterCategory'");
		view = finder.findRequiredView(source, R.id.filterTime, "field 'filterTime'");
		target.filterTime = finder.castView(view, R.id.filterTime, "field 'filterTime'");
		view = finder.findRequiredView(source, R.id.filterGymnasium, "field 'filterGymnasium'");
		target.filterGymnasium = finder.castView(view, R.id.filterGymnasium, "field 'filterGymnasium'");
		view = finder.findRequiredView(source, R.id.filterOther, "field 'filterOther'");
		target.filterOther = finder.castView(view, R.id.filterOther, "field 'filterOther'");
		view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
		target.rv = finder.castView(view, R.id.rv, "field 'rv'");
		view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
		// DebouncingOnClickListener ignores clicks that follow another too quickly, so a double
		// tap on back reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	/**
	 * Only the nine view fields are reset here.
	 */
	@Override public void unbind(T target) {
		target.ivSearch = null;
		target.etSearch = null;
		target.vgFilters = null;
		target.filterBottom = null;
		target.filterCategory = null;
		target.filterTime = null;
		target.filterGymnasium = null;
		target.filterOther = null;
		target.rv = null;
	}
}
