/*
 * Fills the ten LineInfoView fields of one RecordHolder from a single row view, one lookup per
 * resource id. No click handling is set up, so rows are display only. RecordHolder's constructor
 * runs this binding for every holder it creates, and unbind nulls the same ten fields.
 */
package com.teldevel.ns.ui.third;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

public class VerifyRecordActivity$RecordHolder$$ViewBinder<T extends com.teldevel.ns.ui.third.VerifyRecordActivity.RecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView fails with the field description if a view found under an id is not a LineInfoView,
    // so every one of these ids must be a LineInfoView in the row layout.
    View view;
    // The id, not the field name, decides which line is filled: tv_name ends up in tvTitle.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvTitle'");
    target.tvTitle = (LineInfoView) finder.castView(view, R.id.tv_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (LineInfoView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_sport_name, "field 'tvSportName'");
    target.tvSportName = (LineInfoView) finder.castView(view, R.id.tv_sport_name, "field 'tvSportName'");
    view = finder.findRequiredView(source, R.id.tv_ticket_type, "field 'tvTicketType'");
    target.tvTicketType = (LineInfoView) finder.castView(view, R.id.tv_ticket_type, "field 'tvTicketType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (LineInfoView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // tv_verify_num and tv_verify_number, below, are separate ids for separate fields; mixing them
    // up swaps the count line and the masked phone line.
    view = finder.findRequiredView(source, R.id.tv_verify_num, "field 'tvVerifyNum'");
    target.tvVerifyNum = (LineInfoView) finder.castView(view, R.id.tv_verify_num, "field 'tvVerifyNum'");
    view = finder.findRequiredView(source, R.id.tv_verify_date, "field 'tvVerifyDate'");
    target.tvVerifyDate = (LineInfoView) finder.castView(view, R.id.tv_verify_date, "field 'tvVerifyDate'");
    view = finder.findRequiredView(source, R.id.tv_verify_people, "field 'tvVerifyPeople'");
    target.tvVerifyPeople = (LineInfoView) finder.castView(view, R.id.tv_verify_people, "field 'tvVerifyPeople'");
    view = finder.findRequiredView(source, R.id.tv_verify_number, "field 'tvVerifyNumber'");
    target.tvVerifyNumber = (LineInfoView) finder.castView(view, R.id.tv_verify_number, "field 'tvVerifyNumber'");
    // tv_verify_cc lands in tvCc, the one line the stadium rows show and the others hide.
    view = finder.findRequiredView(source, R.id.tv_verify_cc, "field 'tvCc'");
    target.tvCc = (LineInfoView) finder.castView(view, R.id.tv_verify_cc, "field 'tvCc'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvSportName = null;
    target.tvTicketType = null;
    target.tvPrice = null;
    target.tvVerifyNum = null;
    target.tvVerifyDate = null;
    target.tvVerifyPeople = null;
    target.tvVerifyNumber = null;
    target.tvCc = null;
  }
}
