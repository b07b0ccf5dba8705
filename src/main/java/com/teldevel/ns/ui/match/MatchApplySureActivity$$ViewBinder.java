/*
 * Connects the activity's fields and click handling to its inflated layout. bind looks up twenty
 * views in source by id, casts each one to its field type and stores it on the target. Four of
 * them (the two team rows, the athlete row and the submit button) also get a listener that
 * forwards to the activity's single onClick, which switches on the view id. unbind sets the same
 * twenty fields back to null, so the activity no longer holds the views after it runs.
 */
package com.teldevel.ns.ui.match;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

/**
 * Typed on the activity class, so the same binder works for subclasses that keep these fields.
 */
public class MatchApplySureActivity$$ViewBinder<T extends MatchApplySureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed sequence. findRequiredView throws as soon as an id is missing from
   * source, and the description string names the field. A layout that lacks any of these twenty
   * ids therefore fails binding, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and the method because this view feeds both. The
    // string is only used in the error message.
    view = finder.findRequiredView(source, R.id.rl_match_select_troops, "field 'rl_match_select_troops' and method 'onClick'");
    target.rl_match_select_troops = finder.castView(view, R.id.rl_match_select_troops, "field 'rl_match_select_troops'");
    // DebouncingOnClickListener ignores a second tap that lands before the main thread re-enables
    // it. Every wired view forwards to the same onClick, so debouncing holds across all four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field binding: no listener is attached, so taps on this list are not routed to
    // onClick.
    view = finder.findRequiredView(source, R.id.lv_match_athlete, "field 'mLvMatchAthlete'");
    target.mLvMatchAthlete = finder.castView(view, R.id.lv_match_athlete, "field 'mLvMatchAthlete'");
    view = finder.findRequiredView(source, R.id.rl_match_select_athlete, "field 'mRlMatchSelectAthlete' and method 'onClick'");
    target.mRlMatchSelectAthlete = finder.castView(view, R.id.rl_match_select_athlete, "field 'mRlMatchSelectAthlete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_match_troops, "field 'tvMatchTroops'");
    target.tvMatchTroops = finder.castView(view, R.id.tv_match_troops, "field 'tvMatchTroops'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tv_select_name_limit, "field 'tv_select_name_limit'");
    target.tv_select_name_limit = finder.castView(view, R.id.tv_select_name_limit, "field 'tv_select_name_limit'");
    // The submit button is debounced like the other three, so a quick double tap reaches onClick,
    // and from there the order request, only once per re-enable.
    view = finder.findRequiredView(source, R.id.bt_apply_sure, "field 'btApplySure' and method 'onClick'");
    target.btApplySure = finder.castView(view, R.id.bt_apply_sure, "field 'btApplySure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_sum, "field 'tvPriceSum'");
    target.tvPriceSum = finder.castView(view, R.id.tv_price_sum, "field 'tvPriceSum'");
    view = finder.findRequiredView(source, R.id.ll_price_duiwu, "field 'll_price_duiwu'");
    target.ll_price_duiwu = finder.castView(view, R.id.ll_price_duiwu, "field 'll_price_duiwu'");
    view = finder.findRequiredView(source, R.id.tv_match_name, "field 'tvMatchName'");
    target.tvMatchName = finder.castView(view, R.id.tv_match_name, "field 'tvMatchName'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.lv_troops_duiwu, "field 'lvTroopsDuiwu'");
    target.lvTroopsDuiwu = finder.castView(view, R.id.lv_troops_duiwu, "field 'lvTroopsDuiwu'");
    view = finder.findRequiredView(source, R.id.ll_troops_duiwu, "field 'llTroopsDuiwu'");
    target.llTroopsDuiwu = finder.castView(view, R.id.ll_troops_duiwu, "field 'llTroopsDuiwu'");
    view = finder.findRequiredView(source, R.id.ll_troops_enroll, "field 'llTroopsEnroll'");
    target.llTroopsEnroll = finder.castView(view, R.id.ll_troops_enroll, "field 'llTroopsEnroll'");
    view = finder.findRequiredView(source, R.id.ll_troops_name, "field 'll_troops_name'");
    target.ll_troops_name = finder.castView(view, R.id.ll_troops_name, "field 'll_troops_name'");
    view = finder.findRequiredView(source, R.id.ll_duiwu_name, "field 'll_duiwu_name'");
    target.ll_duiwu_name = finder.castView(view, R.id.ll_duiwu_name, "field 'll_duiwu_name'");
    // This is the second team row, used by the per-person multi-role mode. It forwards to the same
    // onClick, which tells it apart by id.
    view = finder.findRequiredView(source, R.id.rl_match_select_troops_en, "field 'rlMatchSelectTroopsEn' and method 'onClick'");
    target.rlMatchSelectTroopsEn = finder.castView(view, R.id.rl_match_select_troops_en, "field 'rlMatchSelectTroopsEn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_match_troops_en, "field 'tvMatchTroopsEn'");
    target.tvMatchTroopsEn = finder.castView(view, R.id.tv_match_troops_en, "field 'tvMatchTroopsEn'");
    view = finder.findRequiredView(source, R.id.lv_seclect_troops_en, "field 'lvSeclectTroopsEn'");
    target.lvSeclectTroopsEn = finder.castView(view, R.id.lv_seclect_troops_en, "field 'lvSeclectTroopsEn'");
    view = finder.findRequiredView(source, R.id.tv_select_name, "field 'tvSelectName'");
    target.tvSelectName = finder.castView(view, R.id.tv_select_name, "field 'tvSelectName'");
  }

  /**
   * Clears exactly the fields set in bind. The click listeners stay attached to the views
   * themselves, and they still hold the target through the final parameter.
   */
  @Override public void unbind(T target) {
    target.rl_match_select_troops = null;
    target.mLvMatchAthlete = null;
    target.mRlMatchSelectAthlete = null;
    target.tvMatchTroops = null;
    target.tvSum = null;
    target.tv_select_name_limit = null;
    target.btApplySure = null;
    target.tvPriceSum = null;
    target.ll_price_duiwu = null;
    target.tvMatchName = null;
    target.llSelect = null;
    target.lvTroopsDuiwu = null;
    target.llTroopsDuiwu = null;
    target.llTroopsEnroll = null;
    target.ll_troops_name = null;
    target.ll_duiwu_name = null;
    target.rlMatchSelectTroopsEn = null;
    target.tvMatchTroopsEn = null;
    target.lvSeclectTroopsEn = null;
    target.tvSelectName = null;
  }
}
