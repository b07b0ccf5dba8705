/*
 * Wires the views of a TicketDetailActivity from its layout. Each of the sixteen annotated fields
 * is found by id, cast to its declared type and stored. tvAddr and btBuy also route their clicks
 * to the activity's onClick. bind works on whatever source the finder is given, and unbind nulls
 * every field so the activity no longer refers to those views afterwards.
 */
package com.teldevel.ns.ui.ticket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;

public class TicketDetailActivity$$ViewBinder<T extends TicketDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. If an id is absent, findRequiredView fails with the quoted
   * description, so the fields bound before it are set and the later ones stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failure message points straight at the missing
    // view.
    view = finder.findRequiredView(source, R.id.cbBanner, "field 'cbBanner'");
    target.cbBanner = finder.castView(view, R.id.cbBanner, "field 'cbBanner'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    // The description mentions both the field and onClick because this one view serves both. The
    // listener is attached to the same view object right after the cast.
    view = finder.findRequiredView(source, R.id.tvAddr, "field 'tvAddr' and method 'onClick'");
    target.tvAddr = finder.castView(view, R.id.tvAddr, "field 'tvAddr'");
    // DebouncingOnClickListener drops a click that follows too closely on one it has just handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Passes the clicked view on, so onClick can tell tvAddr from btBuy by its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvRefoundable, "field 'tvRefoundable'");
    target.tvRefoundable = finder.castView(view, R.id.tvRefoundable, "field 'tvRefoundable'");
    view = finder.findRequiredView(source, R.id.tvBenifit, "field 'tvBenifit'");
    target.tvBenifit = finder.castView(view, R.id.tvBenifit, "field 'tvBenifit'");
    view = finder.findRequiredView(source, R.id.vgTips, "field 'vgTips'");
    target.vgTips = finder.castView(view, R.id.vgTips, "field 'vgTips'");
    view = finder.findRequiredView(source, R.id.rvDetail, "field 'rvDetail'");
    target.rvDetail = finder.castView(view, R.id.rvDetail, "field 'rvDetail'");
    view = finder.findRequiredView(source, R.id.tvFavorablePrice, "field 'tvFavorablePrice'");
    target.tvFavorablePrice = finder.castView(view, R.id.tvFavorablePrice, "field 'tvFavorablePrice'");
    view = finder.findRequiredView(source, R.id.vgFavorablePrice, "field 'vgFavorablePrice'");
    target.vgFavorablePrice = finder.castView(view, R.id.vgFavorablePrice, "field 'vgFavorablePrice'");
    view = finder.findRequiredView(source, R.id.tvPublicPriceLimit, "field 'tvPublicPriceLimit'");
    target.tvPublicPriceLimit = finder.castView(view, R.id.tvPublicPriceLimit, "field 'tvPublicPriceLimit'");
    view = finder.findRequiredView(source, R.id.tvPublicPrice, "field 'tvPublicPrice'");
    target.tvPublicPrice = finder.castView(view, R.id.tvPublicPrice, "field 'tvPublicPrice'");
    view = finder.findRequiredView(source, R.id.vgPublicPrice, "field 'vgPublicPrice'");
    target.vgPublicPrice = finder.castView(view, R.id.vgPublicPrice, "field 'vgPublicPrice'");
    view = finder.findRequiredView(source, R.id.tvBuyNotes, "field 'tvBuyNotes'");
    target.tvBuyNotes = finder.castView(view, R.id.tvBuyNotes, "field 'tvBuyNotes'");
    view = finder.findRequiredView(source, R.id.vgBuyNotes, "field 'vgBuyNotes'");
    target.vgBuyNotes = finder.castView(view, R.id.vgBuyNotes, "field 'vgBuyNotes'");
    view = finder.findRequiredView(source, R.id.vgDetail, "field 'vgDetail'");
    target.vgDetail = finder.castView(view, R.id.vgDetail, "field 'vgDetail'");
    // Same pattern as tvAddr: the buy button shares the single onClick handler.
    view = finder.findRequiredView(source, R.id.btBuy, "field 'btBuy' and method 'onClick'");
    target.btBuy = finder.castView(view, R.id.btBuy, "field 'btBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.cbBanner = null;
    target.tvName = null;
    target.tvAddr = null;
    target.tvRefoundable = null;
    target.tvBenifit = null;
    target.vgTips = null;
    target.rvDetail = null;
    target.tvFavorablePrice = null;
    target.vgFavorablePrice = null;
    target.tvPublicPriceLimit = null;
    target.tvPublicPrice = null;
    target.vgPublicPrice = null;
    target.tvBuyNotes = null;
    target.vgBuyNotes = null;
    target.vgDetail = null;
    target.btBuy = null;
  }
}
