/*
 * Connects the views of the order payment layout to an OrderPayActivity. bind finds each required
 * view by id, casts it into the matching field, and attaches click listeners to the WeChat,
 * Alipay, cash and offline views that all call the activity's single onClick. tvICBCPay gets a
 * field but no listener. unbind clears the five fields.
 */
package com.teldevel.ns.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is missing from source, so a
    // layout without the view stops binding at this point.
    view = finder.findRequiredView(source, R.id.tvPayLeftTime, "field 'tvPayLeftTime'");
    target.tvPayLeftTime = finder.castView(view, R.id.tvPayLeftTime, "field 'tvPayLeftTime'");
    view = finder.findRequiredView(source, R.id.tvWxPay, "field 'tvWxPay' and method 'onClick'");
    target.tvWxPay = finder.castView(view, R.id.tvWxPay, "field 'tvWxPay'");
    // DebouncingOnClickListener collapses rapid repeat taps into one doClick, so one double tap
    // cannot send two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAliPay, "field 'tvAliPay' and method 'onClick'");
    target.tvAliPay = finder.castView(view, R.id.tvAliPay, "field 'tvAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is set for tvICBCPay, with no click listener.
    view = finder.findRequiredView(source, R.id.tvICBCPay, "field 'tvICBCPay'");
    target.tvICBCPay = finder.castView(view, R.id.tvICBCPay, "field 'tvICBCPay'");
    view = finder.findRequiredView(source, R.id.tvCashPay, "field 'tvCashPay' and method 'onClick'");
    target.tvCashPay = finder.castView(view, R.id.tvCashPay, "field 'tvCashPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPayOffline has no field; only its click is routed to onClick.
    view = finder.findRequiredView(source, R.id.tvPayOffline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are dropped here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvPayLeftTime = null;
    target.tvWxPay = null;
    target.tvAliPay = null;
    target.tvICBCPay = null;
    target.tvCashPay = null;
  }
}
