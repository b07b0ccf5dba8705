/*
 * Connects a FiltersPopup's rv field to the view with id rv in the source, failing if it is
 * missing. unbind clears that field.
 */
package com.teldevel.ns.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.teldevel.ns.R;

public class FilterView$FiltersPopup$$ViewBinder<T extends FilterView.FiltersPopup> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
  }
}
