/*
 * Wires the confirm-order screen's nine views into the activity's fields, in a fixed order, and
 * clears them again in unbind. tvName and btPay each get a debounced listener. Both listeners call
 * the same one-argument onClick and pass the clicked view, so the target tells them apart by id.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import com.teldevel.ns.R;

public class StadiumOrderEnsureActivity$$ViewBinder<T extends com.teldevel.ns.ui.order.StadiumOrderEnsureActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description lists both the field and the method, so if the id is missing from the
        // source the error names both uses.
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        // Passes p0, the clicked view, through to onClick, which switches on its id. This differs
        // from the pay screen's binder, which calls a no-argument onClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.tvTicketType, "field 'tvTicketType'");
        target.tvTicketType = finder.castView(view, R.id.tvTicketType, "field 'tvTicketType'");
        view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
        target.tvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.tvBuyRule, "field 'tvBuyRule'");
        target.tvBuyRule = finder.castView(view, R.id.tvBuyRule, "field 'tvBuyRule'");
        view = finder.findRequiredView(source, R.id.rvStadiumBook, "field 'rvStadiumBook'");
        target.rvStadiumBook = finder.castView(view, R.id.rvStadiumBook, "field 'rvStadiumBook'");
        view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
        target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        // btPay is the second view bound to onClick. Its listener is set on this view before the
        // variable goes out of use.
        view = finder.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onClick'");
        target.btPay = finder.castView(view, R.id.btPay, "field 'btPay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All nine bound fields are nulled. The listeners set on tvName and btPay stay on their
        // views.
        target.tvName = null;
        target.tvCategory = null;
        target.tvTicketType = null;
        target.tvOrderTime = null;
        target.tvBuyRule = null;
        target.rvStadiumBook = null;
        target.tvSum = null;
        target.tvCount = null;
        target.btPay = null;
    }
}
