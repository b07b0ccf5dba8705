/*
 * Binds six TextView fields of an OrderDetailActivity.StudentViewHolder from source and clears
 * them in unbind.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$StudentViewHolder$$ViewBinder<T extends OrderDetailActivity.StudentViewHolder>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Several field names differ from their ids: tv_train_price fills tvPrice and tv_train_status
	 * fills tvStatus. Renaming an id means editing both the R.id reference and the matching cast
	 * on the next line.
	 */
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = ((TextView) finder.castView(view, R.id.tv_name, "field 'tvName'"));
		view = (View) finder.findRequiredView(source, R.id.tv_gender_birth, "field 'tvGenderBirth'");
		target.tvGenderBirth = ((TextView) finder.castView(view, R.id.tv_gender_birth, "field 'tvGenderBirth'"));
		view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
		target.tvPhone = ((TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'"));
		view = (View) finder.findRequiredView(source, R.id.tv_train_price, "field 'tvPrice'");
		target.tvPrice = ((TextView) finder.castView(view, R.id.tv_train_price, "field 'tvPrice'"));
		view = (View) finder.findRequiredView(source, R.id.tv_train_status, "field 'tvStatus'");
		target.tvStatus = ((TextView) finder.castView(view, R.id.tv_train_status, "field 'tvStatus'"));
		// btChangeStudent is cast to TextView, so the layout may use a TextView or any subclass of
		// it, such as Button, at this id.
		view = (View) finder.findRequiredView(source, R.id.btChangeStudent, "field 'btChangeStudent'");
		target.btChangeStudent = ((TextView) finder.castView(view, R.id.btChangeStudent, "field 'btChangeStudent'"));
	}

	/**
	 * Nulls the six references so the holder stops holding the views.
	 */
	public void unbind(T target) {
		target.tvName = null;
		target.tvGenderBirth = null;
		target.tvPhone = null;
		target.tvPrice = null;
		target.tvStatus = null;
		target.btChangeStudent = null;
	}
}
