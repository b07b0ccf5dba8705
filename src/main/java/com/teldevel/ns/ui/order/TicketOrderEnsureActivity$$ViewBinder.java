/*
 * Connects a TicketOrderEnsureActivity instance to its inflated layout and later disconnects it.
 * bind looks up each required view by its resource ID through the Finder, casts it to the field's
 * type and stores it on the target. Three of those views also get a click listener that forwards
 * to the activity's onViewClicked. unbind sets each of the same fields back to null, so the
 * activity holds no view references after teardown.
 */
package com.teldevel.ns.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.BottomCartView;

/**
 * The type parameter lets one binder serve TicketOrderEnsureActivity or any subclass of it, since
 * every field assigned here is declared on that class.
 */
public class TicketOrderEnsureActivity$$ViewBinder<T extends TicketOrderEnsureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once if the view is absent from the layout. The description string names
   * the field, and the method where one is bound, for that error message. Seventeen fields are
   * assigned, each by its own independent lookup, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each listener receives its clicked view as a parameter, so
    // overwriting this local later does not affect listeners already attached.
    View view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_value_gender, "field 'tvValueGender' and method 'onViewClicked'");
    target.tvValueGender = finder.castView(view, R.id.tv_value_gender, "field 'tvValueGender'");
    // The debouncing listener drops rapid repeated clicks, so a quick double tap on the ID type
    // field starts only one request and one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mIDNo, "field 'mIDNo'");
    target.mIDNo = finder.castView(view, R.id.mIDNo, "field 'mIDNo'");
    view = finder.findRequiredView(source, R.id.mSelectImage, "field 'mSelectImage' and method 'onViewClicked'");
    target.mSelectImage = finder.castView(view, R.id.mSelectImage, "field 'mSelectImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mAttestationView, "field 'mAttestationView'");
    target.mAttestationView = finder.castView(view, R.id.mAttestationView, "field 'mAttestationView'");
    // tvName is also wired to onViewClicked, but that method's switch has no case for this ID, so
    // a click falls to default and does nothing.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tvActiveTime, "field 'tvActiveTime'");
    target.tvActiveTime = finder.castView(view, R.id.tvActiveTime, "field 'tvActiveTime'");
    view = finder.findRequiredView(source, R.id.tvServiceTime, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tvServiceTime, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.tv_ticket_name, "field 'tv_ticket_name'");
    target.tv_ticket_name = finder.castView(view, R.id.tv_ticket_name, "field 'tv_ticket_name'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvPriceTip, "field 'tvPriceTip'");
    target.tvPriceTip = finder.castView(view, R.id.tvPriceTip, "field 'tvPriceTip'");
    view = finder.findRequiredView(source, R.id.tvPublicPrice, "field 'tvPublicPrice'");
    target.tvPublicPrice = finder.castView(view, R.id.tvPublicPrice, "field 'tvPublicPrice'");
    view = finder.findRequiredView(source, R.id.tvFavorablePriceTip, "field 'tvFavorablePriceTip'");
    target.tvFavorablePriceTip = finder.castView(view, R.id.tvFavorablePriceTip, "field 'tvFavorablePriceTip'");
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rl_num'");
    target.rl_num = finder.castView(view, R.id.rl_num, "field 'rl_num'");
    view = finder.findRequiredView(source, R.id.rl_public_num, "field 'rl_public_num'");
    target.rl_public_num = finder.castView(view, R.id.rl_public_num, "field 'rl_public_num'");
    view = finder.findRequiredView(source, R.id.cartView, "field 'cartView'");
    target.cartView = finder.castView(view, R.id.cartView, "field 'cartView'");
  }

  /**
   * Clears the same seventeen fields that bind assigns. A field added to bind must also be cleared
   * here, or the activity keeps a reference to the old view.
   */
  @Override public void unbind(T target) {
    target.tvValue = null;
    target.tvValueGender = null;
    target.mIDNo = null;
    target.mSelectImage = null;
    target.mAttestationView = null;
    target.tvName = null;
    target.tvCategory = null;
    target.tvActiveTime = null;
    target.tvServiceTime = null;
    target.tv_ticket_name = null;
    target.tvPrice = null;
    target.tvPriceTip = null;
    target.tvPublicPrice = null;
    target.tvFavorablePriceTip = null;
    target.rl_num = null;
    target.rl_public_num = null;
    target.cartView = null;
  }
}
