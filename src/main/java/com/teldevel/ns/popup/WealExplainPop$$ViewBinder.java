/*
 * Connects WealExplainPop's background, text and confirm-button fields to their views with
 * findRequiredView and castView, failing during binding if an id is missing or has another widget
 * type. unbind nulls the three fields again. No click listeners are attached here; the popup sets
 * the button's listener itself.
 */
package com.teldevel.ns.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class WealExplainPop$$ViewBinder<T extends WealExplainPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vBg, "field 'vBg'");
    target.vBg = view;
    view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.btEnsure, "field 'btEnsure'");
    target.btEnsure = (Button) finder.castView(view, R.id.btEnsure, "field 'btEnsure'");
  }

  @Override public void unbind(T target) {
    target.vBg = null;
    target.tvContent = null;
    target.btEnsure = null;
  }
}
