/*
 * Connects UserOrdersActivity's layout views to its fields through ButterKnife's Finder, and sends
 * clicks on six status frames and the back view to the activity's single onClick. bind finds each
 * view with findRequiredView, which fails when the id is absent. It casts the view to the field's
 * type with castView and attaches a DebouncingOnClickListener that forwards to onClick. unbind
 * nulls the nine view fields and leaves the listeners on the views.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.PtrRecyclerView;

public class UserOrdersActivity$$ViewBinder<T extends UserOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the six filter frames gets the same treatment: look up, cast to FrameLayout, and a
    // listener that hands the clicked view to onClick, so one handler switches on the view id for
    // all tabs.
    view = finder.findRequiredView(source, R.id.fl_all, "field 'flAll' and method 'onClick'");
    target.flAll = finder.castView(view, R.id.fl_all, "field 'flAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_unpay, "field 'flUnpay' and method 'onClick'");
    target.flUnpay = finder.castView(view, R.id.fl_unpay, "field 'flUnpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_payed, "field 'flPayed' and method 'onClick'");
    target.flPayed = finder.castView(view, R.id.fl_payed, "field 'flPayed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_commented, "field 'flCommented' and method 'onClick'");
    target.flCommented = finder.castView(view, R.id.fl_commented, "field 'flCommented'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_overdue, "field 'flOverdue' and method 'onClick'");
    target.flOverdue = finder.castView(view, R.id.fl_overdue, "field 'flOverdue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_refund, "field 'flRefund' and method 'onClick'");
    target.flRefund = finder.castView(view, R.id.fl_refund, "field 'flRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    // refreshLayout must be a PtrRecyclerView in the layout, or castView fails while binding.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fl_empty, "field 'flEmpty'");
    // No cast is needed because the field is declared as a plain View.
    target.flEmpty = view;
    // vgBack has no field and only receives a listener; the activity's initView later sets its own
    // listener on the same view, which replaces this one.
    view = finder.findRequiredView(source, R.id.vgBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.flAll = null;
    target.flUnpay = null;
    target.flPayed = null;
    target.flCommented = null;
    target.flOverdue = null;
    target.flRefund = null;
    target.llHeader = null;
    target.refreshLayout = null;
    target.flEmpty = null;
  }
}
