/*
 * Connects the five views of the payment result layout to a PayResultActivity. Clicks on btEnsure
 * go through a debouncing listener to the activity's no-argument onClick. unbind clears the same
 * fields.
 */
package com.teldevel.ns.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivState, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.ivState, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.tvPayResult, "field 'tvPayResult'");
    target.tvPayResult = finder.castView(view, R.id.tvPayResult, "field 'tvPayResult'");
    view = finder.findRequiredView(source, R.id.tvAmountTip, "field 'tvAmountTip'");
    target.tvAmountTip = finder.castView(view, R.id.tvAmountTip, "field 'tvAmountTip'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    // btEnsure is the only view here with a click listener. The listener calls onClick() without
    // passing the view, because that method takes no argument.
    view = finder.findRequiredView(source, R.id.btEnsure, "field 'btEnsure' and method 'onClick'");
    target.btEnsure = finder.castView(view, R.id.btEnsure, "field 'btEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The listener set in bind stays on btEnsure; only field references are cleared.
   */
  @Override public void unbind(T target) {
    target.ivState = null;
    target.tvPayResult = null;
    target.tvAmountTip = null;
    target.tvAmount = null;
    target.btEnsure = null;
  }
}
