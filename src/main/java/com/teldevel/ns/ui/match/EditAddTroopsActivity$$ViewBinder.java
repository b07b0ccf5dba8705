/*
 * Binds the team edit screen's seven view fields by looking up each required view id in the source
 * and casting it into the matching field of the target. The delete and add buttons also get click
 * listeners that both forward the clicked view to onViewClicked, which tells them apart by id.
 * unbind clears the same seven fields.
 */
package com.teldevel.ns.ui.match;

import android.view.View;

import com.teldevel.ns.R;

public class EditAddTroopsActivity$$ViewBinder<T extends com.teldevel.ns.ui.match.EditAddTroopsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.rlv_select, "field 'rlvSelect'");
    target.rlvSelect = finder.castView(view, R.id.rlv_select, "field 'rlvSelect'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.vgRight, "field 'vgRight'");
    target.vgRight = finder.castView(view, R.id.vgRight, "field 'vgRight'");
    view = finder.findRequiredView(source, R.id.lv_match_choose, "field 'lvMatchChoose'");
    target.lvMatchChoose = finder.castView(view, R.id.lv_match_choose, "field 'lvMatchChoose'");
    view = finder.findRequiredView(source, R.id.et_troops_name, "field 'etTroopsName'");
    target.etTroopsName = finder.castView(view, R.id.et_troops_name, "field 'etTroopsName'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    // The listener goes on the view that was just stored in btDelete, and the debouncing listener
    // suppresses rapid repeated clicks.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.rlvSelect = null;
    target.ivRight = null;
    target.vgRight = null;
    target.lvMatchChoose = null;
    target.etTroopsName = null;
    target.btDelete = null;
    target.btAdd = null;
  }
}
