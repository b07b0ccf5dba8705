/*
 * ButterKnife binder for the city picker: bind looks up the search icon, the search box and the
 * list by id, casting where the field type needs it, and sends back-icon clicks through a
 * debouncing listener to the no-argument target.onClick. unbind clears the three view fields but
 * leaves the click listener in place.
 */
package com.teldevel.ns.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class CitySelectActivity$$ViewBinder<T extends com.teldevel.ns.ui.main.CitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given description, when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivSearch = null;
    target.etSearch = null;
    target.rv = null;
  }
}
