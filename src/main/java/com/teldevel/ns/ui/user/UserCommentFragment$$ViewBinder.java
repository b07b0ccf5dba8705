/*
 * Connects a UserCommentFragment to its views: bind finds the required refresh_layout view in the
 * source and stores it, cast, in refreshLayout, and unbind clears the field.
 */
package com.teldevel.ns.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.views.PtrRecyclerView;

public class UserCommentFragment$$ViewBinder<T extends UserCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
  }
}
