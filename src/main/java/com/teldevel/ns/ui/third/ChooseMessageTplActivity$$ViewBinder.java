/*
 * ButterKnife binder for ChooseMessageTplActivity: bind finds the required refresh_layout view and
 * casts it into mRefreshLayout, and unbind sets that field back to null.
 */
package com.teldevel.ns.ui.third;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class ChooseMessageTplActivity$$ViewBinder<T extends com.teldevel.ns.ui.third.ChooseMessageTplActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
  }
}
