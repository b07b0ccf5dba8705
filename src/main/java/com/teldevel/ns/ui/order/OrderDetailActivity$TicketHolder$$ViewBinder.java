/*
 * Binds fifteen views found in source to an OrderDetailActivity.TicketHolder and clears them in
 * unbind. The fields come in two parallel groups, one with a Y in its names (title, price,
 * ranking, container) and one without, each backed by its own ids. Alongside them sit shared text
 * fields and two outer containers. Every id is required, so findRequiredView throws on the first
 * id missing from source and the later fields stay unset.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$TicketHolder$$ViewBinder<T extends OrderDetailActivity.TicketHolder>
		implements ButterKnife.ViewBinder<T> {
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_ticket_play_name, "field 'tvPlayName'");
		target.tvPlayName = ((TextView) finder.castView(view, R.id.tv_ticket_play_name, "field 'tvPlayName'"));
		view = (View) finder.findRequiredView(source, R.id.tv_ticket_active_time, "field 'tvActiveTime'");
		target.tvActiveTime = ((TextView) finder.castView(view, R.id.tv_ticket_active_time, "field 'tvActiveTime'"));
		view = (View) finder.findRequiredView(source, R.id.tv_ticket_service_time, "field 'tvServiceTime'");
		target.tvServiceTime = ((TextView) finder.castView(view, R.id.tv_ticket_service_time, "field 'tvServiceTime'"));
		// tv_buy_rule and ll_order_detail are also looked up by TrainHolder's binder; each lookup
		// searches only within its own source, so the same id in different layouts binds
		// independently.
		view = (View) finder.findRequiredView(source, R.id.tv_buy_rule, "field 'tvBuyRule'");
		target.tvBuyRule = ((TextView) finder.castView(view, R.id.tv_buy_rule, "field 'tvBuyRule'"));
		view = (View) finder.findRequiredView(source, R.id.tv_ticket_buy_info, "field 'tvBuyInfo'");
		target.tvBuyInfo = ((TextView) finder.castView(view, R.id.tv_ticket_buy_info, "field 'tvBuyInfo'"));
		view = (View) finder.findRequiredView(source, R.id.tv_y_title, "field 'tvYTitle'");
		target.tvYTitle = ((TextView) finder.castView(view, R.id.tv_y_title, "field 'tvYTitle'"));
		view = (View) finder.findRequiredView(source, R.id.tv_y_price, "field 'tvYPrice'");
		target.tvYPrice = ((TextView) finder.castView(view, R.id.tv_y_price, "field 'tvYPrice'"));
		view = (View) finder.findRequiredView(source, R.id.tv_y_ranking, "field 'tvYRanking'");
		target.tvYRanking = ((TextView) finder.castView(view, R.id.tv_y_ranking, "field 'tvYRanking'"));
		view = (View) finder.findRequiredView(source, R.id.ll_y_ticket, "field 'llYTicket'");
		target.llYTicket = ((LinearLayout) finder.castView(view, R.id.ll_y_ticket, "field 'llYTicket'"));
		view = (View) finder.findRequiredView(source, R.id.tv_ticket_title, "field 'tvTitle'");
		target.tvTitle = ((TextView) finder.castView(view, R.id.tv_ticket_title, "field 'tvTitle'"));
		// tv_ticket_price fills tvPrice and tv_ticket_ranking fills tvRanking, because the field
		// names drop the ticket part of the id.
		view = (View) finder.findRequiredView(source, R.id.tv_ticket_price, "field 'tvPrice'");
		target.tvPrice = ((TextView) finder.castView(view, R.id.tv_ticket_price, "field 'tvPrice'"));
		view = (View) finder.findRequiredView(source, R.id.tv_ticket_ranking, "field 'tvRanking'");
		target.tvRanking = ((TextView) finder.castView(view, R.id.tv_ticket_ranking, "field 'tvRanking'"));
		view = (View) finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket'");
		target.llTicket = ((LinearLayout) finder.castView(view, R.id.ll_ticket, "field 'llTicket'"));
		view = (View) finder.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail'");
		target.llOrderDetail = ((LinearLayout) finder.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'"));
		view = (View) finder.findRequiredView(source, R.id.ll_ticket_order, "field 'llTicketOrder'");
		// Stored without castView, so there is no type check here: any View found at this id is
		// assigned as it is.
		target.llTicketOrder = view;
	}

	/**
	 * Clears all fifteen fields set in bind, including the untyped llTicketOrder.
	 */
	public void unbind(T target) {
		target.tvPlayName = null;
		target.tvActiveTime = null;
		target.tvServiceTime = null;
		target.tvBuyRule = null;
		target.tvBuyInfo = null;
		target.tvYTitle = null;
		target.tvYPrice = null;
		target.tvYRanking = null;
		target.llYTicket = null;
		target.tvTitle = null;
		target.tvPrice = null;
		target.tvRanking = null;
		target.llTicket = null;
		target.llOrderDetail = null;
		target.llTicketOrder = null;
	}
}
