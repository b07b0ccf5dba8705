/*
 * ButterKnife binder for SingleWheelPop: bind stores the background, content, both buttons and the
 * wheel on the popup and routes both button clicks to its onClick; unbind only sets the five
 * fields to null, so the listeners stay on the views.
 */
package com.teldevel.ns.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class SingleWheelPop$$ViewBinder<T extends SingleWheelPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vBg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.vgContent, "field 'vgContent'");
    target.vgContent = view;
    // The message names the field and the onClick binding together, so a layout without btCancel
    // fails with an error that covers both.
    view = finder.findRequiredView(source, R.id.btCancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = finder.castView(view, R.id.btCancel, "field 'btCancel'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btEnsure, "field 'btEnsure' and method 'onClick'");
    target.btEnsure = finder.castView(view, R.id.btEnsure, "field 'btEnsure'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // castView checks that the view is a WheelView, so a layout with another view type under
    // wvWheel fails during bind, not later in init.
    view = finder.findRequiredView(source, R.id.wvWheel, "field 'wvWheel'");
    target.wvWheel = finder.castView(view, R.id.wvWheel, "field 'wvWheel'");
  }

  @Override public void unbind(T target) {
    target.vBg = null;
    target.vgContent = null;
    target.btCancel = null;
    target.btEnsure = null;
    target.wvWheel = null;
  }
}
