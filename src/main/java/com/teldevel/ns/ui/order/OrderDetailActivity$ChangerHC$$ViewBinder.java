/*
 * Fills ChangerHC's five fields from source: each required id is found, cast to the field's type
 * and stored, and unbind sets the same five fields back to null. A missing id or a view of the
 * wrong type throws during bind with the field name in the message, and the fields after it stay
 * unassigned.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$ChangerHC$$ViewBinder<T extends OrderDetailActivity.ChangerHC> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_old_name, "field 'mTvOldName'");
    target.mTvOldName = finder.castView(view, R.id.tv_old_name, "field 'mTvOldName'");
    view = finder.findRequiredView(source, R.id.tv_old_date, "field 'mTvOldDate'");
    target.mTvOldDate = finder.castView(view, R.id.tv_old_date, "field 'mTvOldDate'");
    view = finder.findRequiredView(source, R.id.tv_new_name, "field 'mTvNewName'");
    target.mTvNewName = finder.castView(view, R.id.tv_new_name, "field 'mTvNewName'");
    view = finder.findRequiredView(source, R.id.tv_new_date, "field 'mTvNewDate'");
    target.mTvNewDate = finder.castView(view, R.id.tv_new_date, "field 'mTvNewDate'");
    view = finder.findRequiredView(source, R.id.tv_switch_date, "field 'mTvSwitchDate'");
    target.mTvSwitchDate = finder.castView(view, R.id.tv_switch_date, "field 'mTvSwitchDate'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.mTvOldName = null;
    target.mTvOldDate = null;
    target.mTvNewName = null;
    target.mTvNewDate = null;
    target.mTvSwitchDate = null;
  }
}
