/*
 * Binds GymHolder's seven view fields from source by id, and unbind nulls the same seven. Lookups
 * are required and run in order, so the first missing id throws and stops the bind.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$GymHolder$$ViewBinder<T extends OrderDetailActivity.GymHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gym_play_name, "field 'tvPlayName'");
    target.tvPlayName = finder.castView(view, R.id.tv_gym_play_name, "field 'tvPlayName'");
    view = finder.findRequiredView(source, R.id.tv_gym_type, "field 'tvGymType'");
    target.tvGymType = finder.castView(view, R.id.tv_gym_type, "field 'tvGymType'");
    view = finder.findRequiredView(source, R.id.tv_gym_rule, "field 'tvGymRule'");
    target.tvGymRule = finder.castView(view, R.id.tv_gym_rule, "field 'tvGymRule'");
    view = finder.findRequiredView(source, R.id.ll_gym_container, "field 'llGymContainer'");
    target.llGymContainer = finder.castView(view, R.id.ll_gym_container, "field 'llGymContainer'");
    // MatchHolder looks up this same id into its own llOrderDetail field.
    view = finder.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail'");
    target.llOrderDetail = finder.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'");
    view = finder.findRequiredView(source, R.id.ll_gym_order, "field 'llGymOrder'");
    // llGymOrder is stored without castView, so no type check happens here and only the id's
    // presence is enforced. The field must be declared as View or a supertype for this assignment
    // to compile.
    target.llGymOrder = view;
    // The id tv_buy_texttitle and the field tv_buytitle are spelled differently; the message
    // string carries the field name, not the id.
    view = finder.findRequiredView(source, R.id.tv_buy_texttitle, "field 'tv_buytitle'");
    target.tv_buytitle = finder.castView(view, R.id.tv_buy_texttitle, "field 'tv_buytitle'");
  }

  @Override public void unbind(T target) {
    target.tvPlayName = null;
    target.tvGymType = null;
    target.tvGymRule = null;
    target.llGymContainer = null;
    target.llOrderDetail = null;
    target.llGymOrder = null;
    target.tv_buytitle = null;
  }
}
