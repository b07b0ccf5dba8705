/*
 * ButterKnife binder for RefondExplainPop: bind looks up vBg, rvRefundRules and btEnsure in the
 * inflated view and stores them on the popup, and unbind clears the same three fields.
 */
package com.teldevel.ns.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class RefondExplainPop$$ViewBinder<T extends RefondExplainPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the layout,
    // instead of returning null, so the popup's constructor can use these fields without checks.
    view = finder.findRequiredView(source, R.id.vBg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rvRefundRules, "field 'rvRefundRules'");
    target.rvRefundRules = finder.castView(view, R.id.rvRefundRules, "field 'rvRefundRules'");
    view = finder.findRequiredView(source, R.id.btEnsure, "field 'btEnsure'");
    target.btEnsure = finder.castView(view, R.id.btEnsure, "field 'btEnsure'");
  }

  @Override public void unbind(T target) {
    target.vBg = null;
    target.rvRefundRules = null;
    target.btEnsure = null;
  }
}
