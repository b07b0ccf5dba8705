/*
 * Binds ImagePop's single iv field to the R.id.iv view, casting it to ImageView, and nulls it
 * again on unbind.
 */
package com.teldevel.ns.popup;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class ImagePop$$ViewBinder<T extends com.teldevel.ns.popup.ImagePop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
  }
}
