/*
 * Fills the team-name text view and the role-block container of a TroopsInfoActivity from its view
 * tree, and sets both fields back to null on unbind so the activity no longer refers to those
 * views.
 */
package com.teldevel.ns.ui.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class TroopsInfoActivity$$ViewBinder<T extends TroopsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is absent, so both ids must
   * exist in the activity layout; castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_troops_name, "field 'tvTroopsName'");
    target.tvTroopsName = finder.castView(view, R.id.tv_troops_name, "field 'tvTroopsName'");
    view = finder.findRequiredView(source, R.id.ll_match_order_student_child, "field 'llMatchOrderStudentChild'");
    target.llMatchOrderStudentChild = finder.castView(view, R.id.ll_match_order_student_child, "field 'llMatchOrderStudentChild'");
  }

  @Override public void unbind(T target) {
    target.tvTroopsName = null;
    target.llMatchOrderStudentChild = null;
  }
}
