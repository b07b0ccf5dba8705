/*
 * Connects ApplyRefundActivity's annotated view fields and its click handler to the inflated
 * layout for ButterKnife. bind looks up each view by resource id in source, casts it to the
 * field's declared type and stores it on the target. unbind sets those same fields back to null.
 * The nvRefund, llWallet, llPayed and btnApply views also get a listener that forwards clicks to
 * target.onClick, which dispatches on the view id. bind must run before the activity reads any of
 * these fields, and the fields are null again after unbind.
 */
package com.teldevel.ns.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; each findRequiredView and castView pair
    // overwrites it before the next field is handled.
    View view;
    // findRequiredView throws when the layout lacks the id, and the quoted text names the field in
    // that error, so a layout missing any one of these ids stops bind instead of leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.tv_ticket_name, "field 'tvTicketName'");
    target.tvTicketName = finder.castView(view, R.id.tv_ticket_name, "field 'tvTicketName'");
    view = finder.findRequiredView(source, R.id.nv_refund, "field 'nvRefund' and method 'onClick'");
    target.nvRefund = finder.castView(view, R.id.nv_refund, "field 'nvRefund'");
    // The DebouncingOnClickListener drops a click that arrives before its posted re-enable has
    // run, so a fast double tap reaches onClick once; the clicked view is passed on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket'");
    target.llTicket = finder.castView(view, R.id.ll_ticket, "field 'llTicket'");
    view = finder.findRequiredView(source, R.id.tv_stadium_name, "field 'tvStadiumName'");
    target.tvStadiumName = finder.castView(view, R.id.tv_stadium_name, "field 'tvStadiumName'");
    view = finder.findRequiredView(source, R.id.ll_stadium_container, "field 'llStadiumContainer'");
    target.llStadiumContainer = finder.castView(view, R.id.ll_stadium_container, "field 'llStadiumContainer'");
    view = finder.findRequiredView(source, R.id.ll_stadium, "field 'llStadium'");
    target.llStadium = finder.castView(view, R.id.ll_stadium, "field 'llStadium'");
    view = finder.findRequiredView(source, R.id.tv_train_name, "field 'tvTrainName'");
    target.tvTrainName = finder.castView(view, R.id.tv_train_name, "field 'tvTrainName'");
    view = finder.findRequiredView(source, R.id.ll_train_container, "field 'llTrainContainer'");
    target.llTrainContainer = finder.castView(view, R.id.ll_train_container, "field 'llTrainContainer'");
    view = finder.findRequiredView(source, R.id.ll_train, "field 'llTrain'");
    target.llTrain = finder.castView(view, R.id.ll_train, "field 'llTrain'");
    view = finder.findRequiredView(source, R.id.et_coast, "field 'etCoast'");
    target.etCoast = finder.castView(view, R.id.et_coast, "field 'etCoast'");
    view = finder.findRequiredView(source, R.id.cb_wallet, "field 'cbWallet'");
    target.cbWallet = finder.castView(view, R.id.cb_wallet, "field 'cbWallet'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payed_way, "field 'tvPayedWay'");
    target.tvPayedWay = finder.castView(view, R.id.tv_payed_way, "field 'tvPayedWay'");
    view = finder.findRequiredView(source, R.id.cb_payed, "field 'cbPayed'");
    target.cbPayed = finder.castView(view, R.id.cb_payed, "field 'cbPayed'");
    view = finder.findRequiredView(source, R.id.ll_payed, "field 'llPayed' and method 'onClick'");
    target.llPayed = finder.castView(view, R.id.ll_payed, "field 'llPayed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refund_rules, "field 'mLlRefundRules'");
    // castView infers its return type from the LinearLayout field, so a layout element of an
    // incompatible type fails at this assignment.
    target.mLlRefundRules = finder.castView(view, R.id.ll_refund_rules, "field 'mLlRefundRules'");
  }

  @Override
  public void unbind(T target) {
    target.tvTicketName = null;
    target.nvRefund = null;
    target.llTicket = null;
    target.tvStadiumName = null;
    target.llStadiumContainer = null;
    target.llStadium = null;
    target.tvTrainName = null;
    target.llTrainContainer = null;
    target.llTrain = null;
    target.etCoast = null;
    target.cbWallet = null;
    target.llWallet = null;
    target.tvPayedWay = null;
    target.cbPayed = null;
    target.llPayed = null;
    target.btnApply = null;
    target.mLlRefundRules = null;
  }
}
