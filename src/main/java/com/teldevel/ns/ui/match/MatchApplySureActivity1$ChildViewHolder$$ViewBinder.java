/*
 * Fills a ChildViewHolder from one inflated athlete row: bind finds the five required views in
 * source, casts each to its field's type and stores it, and unbind nulls the same five fields.
 */
package com.teldevel.ns.ui.match;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class MatchApplySureActivity1$ChildViewHolder$$ViewBinder<T extends MatchApplySureActivity1.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or wrong view type throws from the finder, so every row layout given to the
    // holder must contain all five views.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    view = finder.findRequiredView(source, R.id.tv_groupName, "field 'tv_groupName'");
    target.tv_groupName = finder.castView(view, R.id.tv_groupName, "field 'tv_groupName'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.gender = null;
    target.phone = null;
    target.tv_change = null;
    target.tv_groupName = null;
  }
}
