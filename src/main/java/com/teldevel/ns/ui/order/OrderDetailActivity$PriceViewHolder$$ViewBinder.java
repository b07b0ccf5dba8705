/*
 * Binds the single TextView at R.id.name inside source to PriceViewHolder.name, failing if that id
 * is missing or is not a TextView; unbind resets name to null.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$PriceViewHolder$$ViewBinder<T extends OrderDetailActivity.PriceViewHolder>
		implements ButterKnife.ViewBinder<T> {
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = ((TextView) finder.castView(view, R.id.name, "field 'name'"));
	}

	public void unbind(T target) {
		target.name = null;
	}
}
