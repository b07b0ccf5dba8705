/*
 * Attaches the widgets that a view hierarchy holds at nineteen ids to the fields of an
 * OrderDetailActivity.OrderViewHolder, and later detaches them. bind looks up each id inside
 * source through the ButterKnife Finder, checks the widget's class with castView and stores it on
 * the holder; unbind sets the same nineteen fields back to null. The holder's fields are filled
 * only between a bind call and the next unbind.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

/**
 * Generic over T so the same binder can fill any subclass of OrderViewHolder, since it only writes
 * fields declared on that holder.
 */
public class OrderDetailActivity$OrderViewHolder$$ViewBinder<T extends OrderDetailActivity.OrderViewHolder>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every id is required: if one is missing from source, findRequiredView throws and the fields
	 * after it stay unassigned. The quoted text only names the field in that error message, so it
	 * should follow the field name, as when R.id.tv_order_num fills tvNumber.
	 */
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// view is reused for each lookup; castView turns a wrong widget class at an id into an
		// error naming the field instead of a bare ClassCastException.
		view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
		target.tvComment = ((TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'"));
		view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
		target.tvAddress = ((TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'"));
		view = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvNumber'");
		target.tvNumber = ((TextView) finder.castView(view, R.id.tv_order_num, "field 'tvNumber'"));
		view = (View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
		target.tvCreateTime = ((TextView) finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'"));
		view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
		target.tvStatus = ((TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'"));
		view = (View) finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
		target.tvPayWay = ((TextView) finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'"));
		view = (View) finder.findRequiredView(source, R.id.tv_pay_account, "field 'tvPayAccount'");
		target.tvPayAccount = ((TextView) finder.castView(view, R.id.tv_pay_account, "field 'tvPayAccount'"));
		view = (View) finder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'");
		target.tvBuyCount = ((TextView) finder.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'"));
		view = (View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
		target.tvTotalPrice = ((TextView) finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'"));
		view = (View) finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode'");
		target.tvVerifyCode = ((TextView) finder.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'"));
		view = (View) finder.findRequiredView(source, R.id.tv_verify_status, "field 'tvVerifyStatus'");
		target.tvVerifyStatus = ((TextView) finder.castView(view, R.id.tv_verify_status, "field 'tvVerifyStatus'"));
		view = (View) finder.findRequiredView(source, R.id.tv_verify_time, "field 'tvVerifyTime'");
		target.tvVerifyTime = ((TextView) finder.castView(view, R.id.tv_verify_time, "field 'tvVerifyTime'"));
		// These containers, like llMenuContainer further down, must be a LinearLayout or a
		// subclass in the layout, or castView fails.
		view = (View) finder.findRequiredView(source, R.id.ll_verify, "field 'llVerify'");
		target.llVerify = ((LinearLayout) finder.castView(view, R.id.ll_verify, "field 'llVerify'"));
		view = (View) finder.findRequiredView(source, R.id.ll_return, "field 'llReturn'");
		target.llReturn = ((LinearLayout) finder.castView(view, R.id.ll_return, "field 'llReturn'"));
		view = (View) finder.findRequiredView(source, R.id.ll_refund_container, "field 'llRefundContainer'");
		target.llRefundContainer = ((LinearLayout) finder.castView(view, R.id.ll_refund_container, "field 'llRefundContainer'"));
		// Both buttons are cast to Button, so the layout must use Button or a subclass at btn_left
		// and btn_right.
		view = (View) finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
		target.btnLeft = ((Button) finder.castView(view, R.id.btn_left, "field 'btnLeft'"));
		view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
		target.btnRight = ((Button) finder.castView(view, R.id.btn_right, "field 'btnRight'"));
		view = (View) finder.findRequiredView(source, R.id.ll_menu_container, "field 'llMenuContainer'");
		target.llMenuContainer = ((LinearLayout) finder.castView(view, R.id.ll_menu_container, "field 'llMenuContainer'"));
		view = (View) finder.findRequiredView(source, R.id.iv_qr, "field 'ivQr'");
		target.ivQr = ((ImageView) finder.castView(view, R.id.iv_qr, "field 'ivQr'"));
	}

	/**
	 * Releases all nineteen references without touching the views themselves; a field added to
	 * bind needs a matching line here.
	 */
	public void unbind(T target) {
		target.tvComment = null;
		target.tvAddress = null;
		target.tvNumber = null;
		target.tvCreateTime = null;
		target.tvStatus = null;
		target.tvPayWay = null;
		target.tvPayAccount = null;
		target.tvBuyCount = null;
		target.tvTotalPrice = null;
		target.tvVerifyCode = null;
		target.tvVerifyStatus = null;
		target.tvVerifyTime = null;
		target.llVerify = null;
		target.llReturn = null;
		target.llRefundContainer = null;
		target.btnLeft = null;
		target.btnRight = null;
		target.llMenuContainer = null;
		target.ivQr = null;
	}
}
