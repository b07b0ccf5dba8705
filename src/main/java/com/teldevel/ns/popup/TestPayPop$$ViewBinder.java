/*
 * Generated ButterKnife binder for TestPayPop. bind finds each view by id in the inflated layout
 * and assigns the order input and response text fields. It routes clicks on five buttons to the
 * single target.onClick, which tells them apart by view id. findRequiredView throws when an id is
 * absent, so the layout must contain all seven views.
 */
package com.teldevel.ns.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class TestPayPop$$ViewBinder<T extends com.teldevel.ns.popup.TestPayPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etOrderInfo, "field 'etOrderInfo'");
    // castView checks the found view against the field's declared type, so a layout whose
    // etOrderInfo is not an EditText fails here rather than at first use.
    target.etOrderInfo = finder.castView(view, R.id.etOrderInfo, "field 'etOrderInfo'");
    view = finder.findRequiredView(source, R.id.tvResponse, "field 'tvResponse'");
    target.tvResponse = finder.castView(view, R.id.tvResponse, "field 'tvResponse'");
    view = finder.findRequiredView(source, R.id.btCancel, "method 'onClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btAlipay, "method 'onClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btWxpay, "method 'onClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btPaste, "method 'onClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btClear, "method 'onClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay on the buttons and keep their
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.etOrderInfo = null;
    target.tvResponse = null;
  }
}
