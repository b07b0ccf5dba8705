/*
 * Wires the pay-order screen's views into the activity's fields. bind looks up each required view
 * by id in the source, casts it to the field's type and stores it on the target, in a fixed order.
 * It also gives tvName a debounced listener that calls the target's no-argument onClick. unbind
 * clears the same seven fields again.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import com.teldevel.ns.R;

public class StadiumBookOrderEnsureActivity$$ViewBinder<T extends com.teldevel.ns.ui.order.StadiumBookOrderEnsureActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the id is absent from the source. The description
        // string names every use of the view, here both the field and the click method, so the
        // error says what needed it.
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        // The listener goes on the view just cast to tvName, before the variable is reused for the
        // next lookup. DebouncingOnClickListener suppresses rapid repeat clicks, so doClick runs
        // once per burst.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.tvTicketType, "field 'tvTicketType'");
        target.tvTicketType = finder.castView(view, R.id.tvTicketType, "field 'tvTicketType'");
        view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
        target.tvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.tvOrderRule, "field 'tvOrderRule'");
        target.tvOrderRule = finder.castView(view, R.id.tvOrderRule, "field 'tvOrderRule'");
        view = finder.findRequiredView(source, R.id.rvSeasons, "field 'rvSeasons'");
        target.rvSeasons = finder.castView(view, R.id.rvSeasons, "field 'rvSeasons'");
        view = finder.findRequiredView(source, R.id.cartView, "field 'cartView'");
        target.cartView = finder.castView(view, R.id.cartView, "field 'cartView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here. The click listener set in bind stays attached to the
        // tvName view.
        target.tvName = null;
        target.tvCategory = null;
        target.tvTicketType = null;
        target.tvOrderTime = null;
        target.tvOrderRule = null;
        target.rvSeasons = null;
        target.cartView = null;
    }
}
