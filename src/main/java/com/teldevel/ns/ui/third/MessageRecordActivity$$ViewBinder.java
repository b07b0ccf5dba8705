/*
 * ButterKnife binder for MessageRecordActivity: bind fills mRefreshLayout from refresh_layout with
 * a cast and mFlEmpty from fl_empty, and unbind sets both fields back to null.
 */
package com.teldevel.ns.ui.third;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class MessageRecordActivity$$ViewBinder<T extends com.teldevel.ns.ui.third.MessageRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fl_empty, "field 'mFlEmpty'");
    // mFlEmpty is declared as a plain View, so it is assigned without castView.
    target.mFlEmpty = view;
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mFlEmpty = null;
  }
}
