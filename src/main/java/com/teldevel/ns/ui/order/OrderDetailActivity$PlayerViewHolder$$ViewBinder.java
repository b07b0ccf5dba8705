/*
 * Binds five views found in source to the snake_case fields of an
 * OrderDetailActivity.PlayerViewHolder through ButterKnife, and unbind clears those same five
 * fields.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$PlayerViewHolder$$ViewBinder<T extends OrderDetailActivity.PlayerViewHolder>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Field names here match their ids exactly. Each id is required, so a missing one makes
	 * findRequiredView throw and stops binding at that point, which leaves the later fields unset.
	 */
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_student_role, "field 'tv_student_role'");
		target.tv_student_role = ((TextView) finder.castView(view, R.id.tv_student_role, "field 'tv_student_role'"));
		view = (View) finder.findRequiredView(source, R.id.ll_match_order_student_child, "field 'll_match_order_student_child'");
		target.ll_match_order_student_child = ((LinearLayout) finder
				.castView(view, R.id.ll_match_order_student_child, "field 'll_match_order_student_child'"));
		view = (View) finder.findRequiredView(source, R.id.ll_match_order_price_child, "field 'll_match_order_price_child'");
		target.ll_match_order_price_child = ((LinearLayout) finder
				.castView(view, R.id.ll_match_order_price_child, "field 'll_match_order_price_child'"));
		view = (View) finder.findRequiredView(source, R.id.ll_price_child, "field 'll_price_child'");
		target.ll_price_child = ((LinearLayout) finder.castView(view, R.id.ll_price_child, "field 'll_price_child'"));
		// The three containers above must be LinearLayout, but this id must be a RelativeLayout or
		// a subclass, otherwise castView fails.
		view = (View) finder.findRequiredView(source, R.id.rl_match_select_troops, "field 'rl_match_select_troops'");
		target.rl_match_select_troops = ((RelativeLayout) finder
				.castView(view, R.id.rl_match_select_troops, "field 'rl_match_select_troops'"));
	}

	/**
	 * Drops the holder's five view references without touching the views themselves.
	 */
	public void unbind(T target) {
		target.tv_student_role = null;
		target.ll_match_order_student_child = null;
		target.ll_match_order_price_child = null;
		target.ll_price_child = null;
		target.rl_match_select_troops = null;
	}
}
