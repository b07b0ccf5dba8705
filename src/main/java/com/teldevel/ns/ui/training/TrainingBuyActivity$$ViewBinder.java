/*
 * Binds the views of a TrainingBuyActivity to its fields, wires click handling, and later clears
 * those fields again. bind looks up each view by its resource id in the given source through the
 * Finder, casts it to the field's type and stores it on the target. tvOrgName and btEnsure also
 * get a debounced listener that forwards to target.onClick. unbind sets every field that bind
 * assigned back to null, so the two methods must be kept in step whenever a field is added or
 * removed.
 */
package com.teldevel.ns.ui.training;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.WebScrollView;

/**
 * Generic over the activity type, so a subclass of TrainingBuyActivity can be bound with the same
 * code. The fields it writes are package-private, so this class must stay in the same package as
 * the activity.
 */
public class TrainingBuyActivity$$ViewBinder<T extends com.teldevel.ns.ui.training.TrainingBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched, for example as an Activity or a View. The local
   * view is reused for every lookup, so a listener must be attached right after its own
   * findRequiredView call, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent, so every
    // id bound here must exist in the activity's layout. The description mentions both the field
    // and the method because this view also gets the click handler.
    view = finder.findRequiredView(source, R.id.tvOrgName, "field 'tvOrgName' and method 'onClick'");
    target.tvOrgName = finder.castView(view, R.id.tvOrgName, "field 'tvOrgName'");
    // DebouncingOnClickListener ignores clicks that follow too quickly after a previous one, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, most views are plain field bindings with no listener. castView reports a
    // failure naming the field if the found view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'");
    target.tvEffectiveTime = finder.castView(view, R.id.tvEffectiveTime, "field 'tvEffectiveTime'");
    view = finder.findRequiredView(source, R.id.tvServerTime, "field 'tvServerTime'");
    target.tvServerTime = finder.castView(view, R.id.tvServerTime, "field 'tvServerTime'");
    view = finder.findRequiredView(source, R.id.tvPublicPriceTip, "field 'tvPublicPriceTip'");
    target.tvPublicPriceTip = finder.castView(view, R.id.tvPublicPriceTip, "field 'tvPublicPriceTip'");
    view = finder.findRequiredView(source, R.id.tvPublicPrice, "field 'tvPublicPrice'");
    target.tvPublicPrice = finder.castView(view, R.id.tvPublicPrice, "field 'tvPublicPrice'");
    view = finder.findRequiredView(source, R.id.tvFavorablePriceTip, "field 'tvFavorablePriceTip'");
    target.tvFavorablePriceTip = finder.castView(view, R.id.tvFavorablePriceTip, "field 'tvFavorablePriceTip'");
    view = finder.findRequiredView(source, R.id.tvFavorablePrice, "field 'tvFavorablePrice'");
    target.tvFavorablePrice = finder.castView(view, R.id.tvFavorablePrice, "field 'tvFavorablePrice'");
    view = finder.findRequiredView(source, R.id.vLimitToBuyHint, "field 'vLimitToBuyHint'");
    target.vLimitToBuyHint = finder.castView(view, R.id.vLimitToBuyHint, "field 'vLimitToBuyHint'");
    view = finder.findRequiredView(source, R.id.tvLimitToBuy, "field 'tvLimitToBuy'");
    target.tvLimitToBuy = finder.castView(view, R.id.tvLimitToBuy, "field 'tvLimitToBuy'");
    view = finder.findRequiredView(source, R.id.tvPublicStock, "field 'tvPublicStock'");
    target.tvPublicStock = finder.castView(view, R.id.tvPublicStock, "field 'tvPublicStock'");
    view = finder.findRequiredView(source, R.id.tvPublicTime, "field 'tvPublicTime'");
    target.tvPublicTime = finder.castView(view, R.id.tvPublicTime, "field 'tvPublicTime'");
    view = finder.findRequiredView(source, R.id.tvPublicLimit, "field 'tvPublicLimit'");
    target.tvPublicLimit = finder.castView(view, R.id.tvPublicLimit, "field 'tvPublicLimit'");
    view = finder.findRequiredView(source, R.id.vgPublic, "field 'vgPublic'");
    target.vgPublic = finder.castView(view, R.id.vgPublic, "field 'vgPublic'");
    view = finder.findRequiredView(source, R.id.tvPicTextDetailTip, "field 'tvPicTextDetailTip'");
    target.tvPicTextDetailTip = finder.castView(view, R.id.tvPicTextDetailTip, "field 'tvPicTextDetailTip'");
    view = finder.findRequiredView(source, R.id.wvPicTextDetail, "field 'wvPicTextDetail'");
    target.wvPicTextDetail = finder.castView(view, R.id.wvPicTextDetail, "field 'wvPicTextDetail'");
    view = finder.findRequiredView(source, R.id.vgPicTextDetail, "field 'vgPicTextDetail'");
    target.vgPicTextDetail = finder.castView(view, R.id.vgPicTextDetail, "field 'vgPicTextDetail'");
    view = finder.findRequiredView(source, R.id.rvRefound, "field 'rvRefound'");
    target.rvRefound = finder.castView(view, R.id.rvRefound, "field 'rvRefound'");
    view = finder.findRequiredView(source, R.id.tvUnrefundable, "field 'tvUnrefundable'");
    target.tvUnrefundable = finder.castView(view, R.id.tvUnrefundable, "field 'tvUnrefundable'");
    view = finder.findRequiredView(source, R.id.tv_sport_name, "field 'tv_sport_name'");
    target.tv_sport_name = finder.castView(view, R.id.tv_sport_name, "field 'tv_sport_name'");
    view = finder.findRequiredView(source, R.id.tv_inventory, "field 'tv_inventory'");
    target.tv_inventory = finder.castView(view, R.id.tv_inventory, "field 'tv_inventory'");
    view = finder.findRequiredView(source, R.id.vgRefound, "field 'vgRefound'");
    target.vgRefound = finder.castView(view, R.id.vgRefound, "field 'vgRefound'");
    view = finder.findRequiredView(source, R.id.rl_Unrefundable, "field 'rl_Unrefundable'");
    target.rl_Unrefundable = finder.castView(view, R.id.rl_Unrefundable, "field 'rl_Unrefundable'");
    // This is the second view wired to onClick. target.onClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.btEnsure, "field 'btEnsure' and method 'onClick'");
    target.btEnsure = finder.castView(view, R.id.btEnsure, "field 'btEnsure'");
    // Uses the same debouncing as the tvOrgName listener, so repeated quick taps on the button
    // start the payment flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollView is bound last. The activity's WebView touch listener reads it only when touch
    // events arrive, which is after bind has returned.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so the activity stops holding
   * references to its views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvOrgName = null;
    target.tvName = null;
    target.tvEffectiveTime = null;
    target.tvServerTime = null;
    target.tvPublicPriceTip = null;
    target.tvPublicPrice = null;
    target.tvFavorablePriceTip = null;
    target.tvFavorablePrice = null;
    target.vLimitToBuyHint = null;
    target.tvLimitToBuy = null;
    target.tvPublicStock = null;
    target.tvPublicTime = null;
    target.tvPublicLimit = null;
    target.vgPublic = null;
    target.tvPicTextDetailTip = null;
    target.wvPicTextDetail = null;
    target.vgPicTextDetail = null;
    target.rvRefound = null;
    target.tvUnrefundable = null;
    target.tv_sport_name = null;
    target.tv_inventory = null;
    target.vgRefound = null;
    target.rl_Unrefundable = null;
    target.btEnsure = null;
    target.scrollView = null;
  }
}
