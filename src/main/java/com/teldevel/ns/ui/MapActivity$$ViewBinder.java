/*
 * Binds MapActivity's mapView field to the view with id R.id.mapView, failing with a message
 * naming the field if that view is absent, and clears the field on unbind.
 */
package com.teldevel.ns.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.teldevel.ns.R;

// Generated code from Butter Knife. Do not modify!
public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.mapView = null;
  }
}
