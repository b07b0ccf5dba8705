/*
 * Wires LauncherActivity's three required views into its fields when bind runs, and nulls them in
 * unbind, so the activity must not touch these fields after unbinding.
 */
package com.teldevel.ns.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

// Generated code from Butter Knife. Do not modify!
public class LauncherActivity$$ViewBinder<T extends com.teldevel.ns.ui.main.LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id, instead of leaving
    // a null field. castView then narrows the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.timeView = null;
    target.imageLayout = null;
  }
}
