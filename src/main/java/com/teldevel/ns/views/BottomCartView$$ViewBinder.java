/*
 * Connects a BottomCartView's four child view fields to the views found by id in the given source,
 * and clears them again. bind uses findRequiredView, so a missing id fails with the quoted field
 * name in its message. castView converts each view to its field's declared type. unbind nulls the
 * same four fields, so the target holds no view references afterwards.
 */
package com.teldevel.ns.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.teldevel.ns.R;

public class BottomCartView$$ViewBinder<T extends BottomCartView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCartSum, "field 'tvCartSum'");
    target.tvCartSum = finder.castView(view, R.id.tvCartSum, "field 'tvCartSum'");
    view = finder.findRequiredView(source, R.id.tvGoodzCount, "field 'tvGoodzCount'");
    target.tvGoodzCount = finder.castView(view, R.id.tvGoodzCount, "field 'tvGoodzCount'");
    view = finder.findRequiredView(source, R.id.tvCartSubmit, "field 'tvCartSubmit'");
    target.tvCartSubmit = finder.castView(view, R.id.tvCartSubmit, "field 'tvCartSubmit'");
    view = finder.findRequiredView(source, R.id.vgCartContent, "field 'vgCartContent'");
    target.vgCartContent = finder.castView(view, R.id.vgCartContent, "field 'vgCartContent'");
  }

  @Override public void unbind(T target) {
    target.tvCartSum = null;
    target.tvGoodzCount = null;
    target.tvCartSubmit = null;
    target.vgCartContent = null;
  }
}
