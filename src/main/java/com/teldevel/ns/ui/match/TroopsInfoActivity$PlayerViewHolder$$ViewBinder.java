/*
 * Binds five views of one role block to a PlayerViewHolder: the role label, the member container,
 * two price containers and the select-troops row. bind resolves each id inside the inflated row
 * and casts it to the field's type, and unbind nulls the same five fields.
 */
package com.teldevel.ns.ui.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class TroopsInfoActivity$PlayerViewHolder$$ViewBinder<T extends TroopsInfoActivity.PlayerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_student_role, "field 'tv_student_role'");
    target.tv_student_role = finder.castView(view, R.id.tv_student_role, "field 'tv_student_role'");
    // The activity uses this id for its own container too, but the lookup here searches only the
    // row passed in, which is inflated unattached, so it resolves to the row's nested member
    // container.
    view = finder.findRequiredView(source, R.id.ll_match_order_student_child, "field 'll_match_order_student_child'");
    target.ll_match_order_student_child = finder.castView(view, R.id.ll_match_order_student_child, "field 'll_match_order_student_child'");
    view = finder.findRequiredView(source, R.id.ll_match_order_price_child, "field 'll_match_order_price_child'");
    target.ll_match_order_price_child = finder.castView(view, R.id.ll_match_order_price_child, "field 'll_match_order_price_child'");
    view = finder.findRequiredView(source, R.id.ll_price_child, "field 'll_price_child'");
    target.ll_price_child = finder.castView(view, R.id.ll_price_child, "field 'll_price_child'");
    view = finder.findRequiredView(source, R.id.rl_match_select_troops, "field 'rl_match_select_troops'");
    target.rl_match_select_troops = finder.castView(view, R.id.rl_match_select_troops, "field 'rl_match_select_troops'");
  }

  /**
   * After unbind every field is null, so the holder must be bound again before its views are used.
   */
  @Override public void unbind(T target) {
    target.tv_student_role = null;
    target.ll_match_order_student_child = null;
    target.ll_match_order_price_child = null;
    target.ll_price_child = null;
    target.rl_match_select_troops = null;
  }
}
