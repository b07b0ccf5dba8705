/*
 * Binds TicketListFragment's empty-state group and list by id from source, failing if either is
 * missing. unbind sets both fields back to null.
 */
package com.teldevel.ns.ui.ticket;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.views.PtrRecyclerView;

public class TicketListFragment$$ViewBinder<T extends TicketListFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.vgEmpty, "field 'vgEmpty'");
		target.vgEmpty = finder.castView(view, R.id.vgEmpty, "field 'vgEmpty'");
		view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
		target.rv = finder.castView(view, R.id.rv, "field 'rv'");
	}

	@Override public void unbind(T target) {
		target.vgEmpty = null;
		target.rv = null;
	}
}
