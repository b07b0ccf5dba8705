/*
 * Binds the three TextViews of one match-order child line into a ChildViewHolder by id, failing if
 * any view is missing or is not a TextView; unbind nulls them again.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class UserOrdersActivity$ChildViewHolder$$ViewBinder<T extends UserOrdersActivity.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the inflated child row that ChildViewHolder's constructor passes to
    // ButterKnife.bind, so ids are looked up inside that row.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_groupName, "field 'tv_groupName'");
    target.tv_groupName = finder.castView(view, R.id.tv_groupName, "field 'tv_groupName'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.tv_groupName = null;
    target.tv_change = null;
  }
}
