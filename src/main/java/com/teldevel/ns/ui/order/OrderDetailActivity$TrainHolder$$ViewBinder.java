/*
 * Attaches eight views found in source to an OrderDetailActivity.TrainHolder, and unbind sets
 * those eight fields back to null. Seven of them are checked with castView as TextView or
 * LinearLayout, while llTrainOrder is stored as the plain view that was found. Every id is
 * required, so a layout missing any of them makes bind throw part-way through.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$TrainHolder$$ViewBinder<T extends OrderDetailActivity.TrainHolder>
		implements ButterKnife.ViewBinder<T> {
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Most ids carry a train prefix that the field names drop, for example
		// tv_train_active_time fills tvActiveTime, and the quoted names must follow the fields.
		view = (View) finder.findRequiredView(source, R.id.tv_train_name, "field 'tvTrainName'");
		target.tvTrainName = ((TextView) finder.castView(view, R.id.tv_train_name, "field 'tvTrainName'"));
		view = (View) finder.findRequiredView(source, R.id.tv_train_active_time, "field 'tvActiveTime'");
		target.tvActiveTime = ((TextView) finder.castView(view, R.id.tv_train_active_time, "field 'tvActiveTime'"));
		view = (View) finder.findRequiredView(source, R.id.tv_train_service_time, "field 'tvServiceTime'");
		target.tvServiceTime = ((TextView) finder.castView(view, R.id.tv_train_service_time, "field 'tvServiceTime'"));
		view = (View) finder.findRequiredView(source, R.id.tv_train_class, "field 'tvTrainClass'");
		target.tvTrainClass = ((TextView) finder.castView(view, R.id.tv_train_class, "field 'tvTrainClass'"));
		view = (View) finder.findRequiredView(source, R.id.tv_buy_rule, "field 'tvBuyRule'");
		target.tvBuyRule = ((TextView) finder.castView(view, R.id.tv_buy_rule, "field 'tvBuyRule'"));
		// llStudentsContainer must be a LinearLayout or a subclass at this id, or castView fails.
		view = (View) finder.findRequiredView(source, R.id.ll_students_container, "field 'llStudentsContainer'");
		target.llStudentsContainer = ((LinearLayout) finder.castView(view, R.id.ll_students_container, "field 'llStudentsContainer'"));
		view = (View) finder.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail'");
		target.llOrderDetail = ((LinearLayout) finder.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'"));
		view = (View) finder.findRequiredView(source, R.id.ll_train_order, "field 'llTrainOrder'");
		// No castView here, so no type check: whatever View has this id is assigned as it is.
		target.llTrainOrder = view;
	}

	/**
	 * Must null the same eight fields that bind sets.
	 */
	public void unbind(T target) {
		target.tvTrainName = null;
		target.tvActiveTime = null;
		target.tvServiceTime = null;
		target.tvTrainClass = null;
		target.tvBuyRule = null;
		target.llStudentsContainer = null;
		target.llOrderDetail = null;
		target.llTrainOrder = null;
	}
}
