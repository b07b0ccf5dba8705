/*
 * Fills an OrderDetailActivity.RefundHolder with seven LineInfoView widgets found in source, and
 * unbind nulls the same seven fields. Each lookup is required and checked by castView, so every
 * liv_ id used here must be a LineInfoView in the layout.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

public class OrderDetailActivity$RefundHolder$$ViewBinder<T extends OrderDetailActivity.RefundHolder>
		implements ButterKnife.ViewBinder<T> {
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.liv_status, "field 'mLivStatus'");
		target.mLivStatus = ((LineInfoView) finder.castView(view, R.id.liv_status, "field 'mLivStatus'"));
		view = (View) finder.findRequiredView(source, R.id.liv_date, "field 'mLivDate'");
		target.mLivDate = ((LineInfoView) finder.castView(view, R.id.liv_date, "field 'mLivDate'"));
		view = (View) finder.findRequiredView(source, R.id.liv_price, "field 'mLivPrice'");
		target.mLivPrice = ((LineInfoView) finder.castView(view, R.id.liv_price, "field 'mLivPrice'"));
		view = (View) finder.findRequiredView(source, R.id.liv_num, "field 'mLivNum'");
		target.mLivNum = ((LineInfoView) finder.castView(view, R.id.liv_num, "field 'mLivNum'"));
		view = (View) finder.findRequiredView(source, R.id.liv_way, "field 'mLivWay'");
		target.mLivWay = ((LineInfoView) finder.castView(view, R.id.liv_way, "field 'mLivWay'"));
		view = (View) finder.findRequiredView(source, R.id.liv_amount, "field 'mLivAmount'");
		target.mLivAmount = ((LineInfoView) finder.castView(view, R.id.liv_amount, "field 'mLivAmount'"));
		// This field keeps the id's snake_case name rather than the m prefix used above, and the
		// quoted string follows that name for the error message.
		view = (View) finder.findRequiredView(source, R.id.liv_reason, "field 'liv_reason'");
		target.liv_reason = ((LineInfoView) finder.castView(view, R.id.liv_reason, "field 'liv_reason'"));
	}

	/**
	 * Clearing order does not matter; only the set of fields has to match the set that bind fills.
	 */
	public void unbind(T target) {
		target.mLivStatus = null;
		target.mLivDate = null;
		target.mLivPrice = null;
		target.mLivNum = null;
		target.mLivWay = null;
		target.mLivAmount = null;
		target.liv_reason = null;
	}
}
