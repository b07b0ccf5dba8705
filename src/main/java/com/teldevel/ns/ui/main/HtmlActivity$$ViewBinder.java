/*
 * ButterKnife binder for the web page screen: bind finds the WebView by id and casts it into
 * mWvAbout, and unbind clears that field.
 */
package com.teldevel.ns.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class HtmlActivity$$ViewBinder<T extends com.teldevel.ns.ui.main.HtmlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_about, "field 'mWvAbout'");
    target.mWvAbout = finder.castView(view, R.id.wv_about, "field 'mWvAbout'");
  }

  @Override
  public void unbind(T target) {
    target.mWvAbout = null;
  }
}
