/*
 * Connects a FilterView's tv and iv fields to views found by id in the source, failing with the
 * field name if either is missing. unbind clears both fields.
 */
package com.teldevel.ns.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.teldevel.ns.R;

public class FilterView$$ViewBinder<T extends FilterView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.iv = null;
  }
}
