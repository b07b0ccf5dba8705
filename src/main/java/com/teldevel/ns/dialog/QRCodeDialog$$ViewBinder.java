/*
 * Connects a QRCodeDialog's three annotated fields to views in the inflated layout and clears them
 * again; bind looks up each id as a required view and casts it to the field's type, and unbind
 * nulls the same three fields.
 */
package com.teldevel.ns.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class QRCodeDialog$$ViewBinder<T extends com.teldevel.ns.dialog.QRCodeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when this id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.ivCode = null;
    target.tvNumber = null;
    target.tvStatus = null;
  }
}
