/*
 * Binds the required rvCategory RecyclerView of a TicketCategoryListActivity to its field, failing
 * through the finder if the layout lacks that id, and clears the field again on unbind.
 */
package com.teldevel.ns.ui.ticket;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class TicketCategoryListActivity$$ViewBinder<T extends TicketCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCategory, "field 'rvCategory'");
    target.rvCategory = finder.castView(view, R.id.rvCategory, "field 'rvCategory'");
  }

  @Override public void unbind(T target) {
    target.rvCategory = null;
  }
}
