/*
 * Binds ChildViewHolder's five views from source by id into its fields, casting each to the
 * field's declared type, and unbind nulls the same five. Each lookup is required, so a layout
 * missing any of these ids throws in bind with the field name in the message.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$ChildViewHolder$$ViewBinder<T extends OrderDetailActivity.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup order matters only on failure: fields bound before the missing id keep their views,
   * later ones stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
