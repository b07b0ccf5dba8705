/*
 * Binds the match filter screen's four view fields by looking up each required id in the source
 * and casting it into the target's field. The back image is looked up only to receive a debounced
 * click listener that calls the target's no-argument onClick. unbind clears the four fields.
 */
package com.teldevel.ns.ui.match;

import android.view.View;

import com.teldevel.ns.R;

public class MatchFilterListActivity$$ViewBinder<T extends com.teldevel.ns.ui.match.MatchFilterListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.csrf, "field 'csrf'");
    target.csrf = finder.castView(view, R.id.csrf, "field 'csrf'");
    // ivBack has no field on the target, so the view is used only for its listener.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * The back button's listener stays on its view; only fields are cleared.
   */
  @Override public void unbind(T target) {
    target.rv = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.csrf = null;
  }
}
