/*
 * Binds MatchHolder's twenty-seven view fields from source by id, and unbind sets all twenty-seven
 * back to null. Each required lookup runs in the listed order, so the first id absent from source
 * throws with the field's name and leaves later fields unset. Every view except llMatchOrder
 * passes through castView, so a type mismatch also fails there.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$MatchHolder$$ViewBinder<T extends OrderDetailActivity.MatchHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in a fixed order that unbind mirrors one for one. A field added here needs
   * a matching null assignment there, or the holder keeps that view after unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each id is used only in the exception text when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_match_name, "field 'tv_match_name'");
    target.tv_match_name = finder.castView(view, R.id.tv_match_name, "field 'tv_match_name'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tv_group_name'");
    target.tv_group_name = finder.castView(view, R.id.tv_group_name, "field 'tv_group_name'");
    view = finder.findRequiredView(source, R.id.tv_match_start_time, "field 'tv_match_start_time'");
    target.tv_match_start_time = finder.castView(view, R.id.tv_match_start_time, "field 'tv_match_start_time'");
    view = finder.findRequiredView(source, R.id.tv_match_address, "field 'tv_match_address'");
    target.tv_match_address = finder.castView(view, R.id.tv_match_address, "field 'tv_match_address'");
    view = finder.findRequiredView(source, R.id.tv_org, "field 'tv_org'");
    target.tv_org = finder.castView(view, R.id.tv_org, "field 'tv_org'");
    view = finder.findRequiredView(source, R.id.tv_match_order_id, "field 'tv_match_order_id'");
    target.tv_match_order_id = finder.castView(view, R.id.tv_match_order_id, "field 'tv_match_order_id'");
    view = finder.findRequiredView(source, R.id.tv_match_order_state, "field 'tv_match_order_state'");
    target.tv_match_order_state = finder.castView(view, R.id.tv_match_order_state, "field 'tv_match_order_state'");
    view = finder.findRequiredView(source, R.id.tv_match_orders_time, "field 'tv_match_orders_time'");
    target.tv_match_orders_time = finder.castView(view, R.id.tv_match_orders_time, "field 'tv_match_orders_time'");
    view = finder.findRequiredView(source, R.id.tv_match_toll_type, "field 'tv_match_toll_type'");
    target.tv_match_toll_type = finder.castView(view, R.id.tv_match_toll_type, "field 'tv_match_toll_type'");
    view = finder.findRequiredView(source, R.id.tv_geren_price, "field 'tv_geren_price'");
    target.tv_geren_price = finder.castView(view, R.id.tv_geren_price, "field 'tv_geren_price'");
    view = finder.findRequiredView(source, R.id.tv_match_use_state, "field 'tv_match_use_state'");
    target.tv_match_use_state = finder.castView(view, R.id.tv_match_use_state, "field 'tv_match_use_state'");
    view = finder.findRequiredView(source, R.id.tv_match_use_time, "field 'tv_match_use_time'");
    target.tv_match_use_time = finder.castView(view, R.id.tv_match_use_time, "field 'tv_match_use_time'");
    // tv_two_code and iv_two_code are distinct ids bound to distinct fields, so the layout must
    // provide both.
    view = finder.findRequiredView(source, R.id.tv_two_code, "field 'tv_two_code'");
    target.tv_two_code = finder.castView(view, R.id.tv_two_code, "field 'tv_two_code'");
    view = finder.findRequiredView(source, R.id.tv_apply_type, "field 'tv_apply_type'");
    target.tv_apply_type = finder.castView(view, R.id.tv_apply_type, "field 'tv_apply_type'");
    view = finder.findRequiredView(source, R.id.tv_troops_name, "field 'tv_troops_name'");
    target.tv_troops_name = finder.castView(view, R.id.tv_troops_name, "field 'tv_troops_name'");
    view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tv_sum_price'");
    target.tv_sum_price = finder.castView(view, R.id.tv_sum_price, "field 'tv_sum_price'");
    view = finder.findRequiredView(source, R.id.iv_two_code, "field 'iv_two_code'");
    target.iv_two_code = finder.castView(view, R.id.iv_two_code, "field 'iv_two_code'");
    // ll_match_apply_charge and ll_apply_charge are different ids. Swapping them would put each
    // container into the other field with no error whenever their types match, since castView
    // checks only the type.
    view = finder.findRequiredView(source, R.id.ll_match_apply_charge, "field 'll_match_apply_charge'");
    target.ll_match_apply_charge = finder.castView(view, R.id.ll_match_apply_charge, "field 'll_match_apply_charge'");
    view = finder.findRequiredView(source, R.id.ll_apply_charge, "field 'll_apply_charge'");
    target.ll_apply_charge = finder.castView(view, R.id.ll_apply_charge, "field 'll_apply_charge'");
    view = finder.findRequiredView(source, R.id.ll_match_order_student, "field 'll_match_order_student'");
    target.ll_match_order_student = finder.castView(view, R.id.ll_match_order_student, "field 'll_match_order_student'");
    view = finder.findRequiredView(source, R.id.ll_use_info, "field 'll_use_info'");
    target.ll_use_info = finder.castView(view, R.id.ll_use_info, "field 'll_use_info'");
    // This uses the same ll_order_detail id and llOrderDetail field name as GymHolder, but writes
    // only MatchHolder's own field.
    view = finder.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail'");
    target.llOrderDetail = finder.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'");
    view = finder.findRequiredView(source, R.id.rl_match_order_troops_info, "field 'rl_match_order_troops_info'");
    target.rl_match_order_troops_info = finder.castView(view, R.id.rl_match_order_troops_info, "field 'rl_match_order_troops_info'");
    view = finder.findRequiredView(source, R.id.rl_match_name, "field 'rl_match_name'");
    target.rl_match_name = finder.castView(view, R.id.rl_match_name, "field 'rl_match_name'");
    view = finder.findRequiredView(source, R.id.rl_group_name, "field 'rl_group_name'");
    target.rl_group_name = finder.castView(view, R.id.rl_group_name, "field 'rl_group_name'");
    // rl_org_name is also bound by OrderDetailActivity's binder; here it fills MatchHolder's field
    // from this holder's source.
    view = finder.findRequiredView(source, R.id.rl_org_name, "field 'rl_org_name'");
    target.rl_org_name = finder.castView(view, R.id.rl_org_name, "field 'rl_org_name'");
    // llMatchOrder skips castView and takes the found view as is, so this step only checks that
    // the id exists. The field must be declared as View or a supertype.
    view = finder.findRequiredView(source, R.id.ll_match_order, "field 'llMatchOrder'");
    target.llMatchOrder = view;
  }

  /**
   * Nulls the same twenty-seven fields in bind's order, releasing the holder's references to the
   * views; nothing on the views is changed.
   */
  @Override public void unbind(T target) {
    target.tv_match_name = null;
    target.tv_group_name = null;
    target.tv_match_start_time = null;
    target.tv_match_address = null;
    target.tv_org = null;
    target.tv_match_order_id = null;
    target.tv_match_order_state = null;
    target.tv_match_orders_time = null;
    target.tv_match_toll_type = null;
    target.tv_geren_price = null;
    target.tv_match_use_state = null;
    target.tv_match_use_time = null;
    target.tv_two_code = null;
    target.tv_apply_type = null;
    target.tv_troops_name = null;
    target.tv_sum_price = null;
    target.iv_two_code = null;
    target.ll_match_apply_charge = null;
    target.ll_apply_charge = null;
    target.ll_match_order_student = null;
    target.ll_use_info = null;
    target.llOrderDetail = null;
    target.rl_match_order_troops_info = null;
    target.rl_match_name = null;
    target.rl_group_name = null;
    target.rl_org_name = null;
    target.llMatchOrder = null;
  }
}
