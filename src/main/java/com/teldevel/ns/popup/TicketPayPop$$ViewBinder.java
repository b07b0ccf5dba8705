/*
 * Generated ButterKnife binder for TicketPayPop. bind finds nine views by id in the inflated
 * ticket layout, stores each in the matching field after a type check with castView, and wires
 * ivClose's clicks to target.onClick. unbind clears the same nine fields, so the popup holds no
 * views after unbinding.
 */
package com.teldevel.ns.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class TicketPayPop$$ViewBinder<T extends com.teldevel.ns.popup.TicketPayPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vBg, "field 'vBg'");
    // vBg is declared as a plain View, so no cast check is needed and the found view is stored
    // directly.
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType'");
    target.tvPriceType = finder.castView(view, R.id.tvPriceType, "field 'tvPriceType'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvLimitToBuyHint, "field 'tvLimitToBuyHint'");
    target.tvLimitToBuyHint = finder.castView(view, R.id.tvLimitToBuyHint, "field 'tvLimitToBuyHint'");
    view = finder.findRequiredView(source, R.id.nvBuynum, "field 'nvBuynum'");
    target.nvBuynum = finder.castView(view, R.id.nvBuynum, "field 'nvBuynum'");
    // The description names both the field and the method, so a missing ivClose reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // The listener goes on the same view just stored in ivClose; debouncing keeps a quick double
    // tap from calling onClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cartView, "field 'cartView'");
    target.cartView = finder.castView(view, R.id.cartView, "field 'cartView'");
    view = finder.findRequiredView(source, R.id.tvKucun, "field 'tvKucun'");
    target.tvKucun = finder.castView(view, R.id.tvKucun, "field 'tvKucun'");
  }

  /**
   * Clearing the fields does not remove the click listener from ivClose, which still refers to the
   * target.
   */
  @Override public void unbind(T target) {
    target.vBg = null;
    target.tvName = null;
    target.tvPriceType = null;
    target.tvPrice = null;
    target.tvLimitToBuyHint = null;
    target.nvBuynum = null;
    target.ivClose = null;
    target.cartView = null;
    target.tvKucun = null;
  }
}
