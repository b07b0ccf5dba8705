/*
 * ButterKnife view binder that fills the fragment's three RecyclerView fields from its content
 * view by id, and nulls them again on unbind.
 */
package com.teldevel.ns.ui.stadium;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class StadiumBookGridFragment$$ViewBinder<T extends StadiumBookGridFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id fails at bind time, naming the field in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvTicketType, "field 'rvTicketType'");
    target.rvTicketType = finder.castView(view, R.id.rvTicketType, "field 'rvTicketType'");
    view = finder.findRequiredView(source, R.id.rvTimes, "field 'rvTimes'");
    target.rvTimes = finder.castView(view, R.id.rvTimes, "field 'rvTimes'");
    view = finder.findRequiredView(source, R.id.rvPlaces, "field 'rvPlaces'");
    target.rvPlaces = finder.castView(view, R.id.rvPlaces, "field 'rvPlaces'");
  }

  /**
   * Called from the fragment's onDestroyView, so the RecyclerViews are not held after the view is
   * gone.
   */
  @Override public void unbind(T target) {
    target.rvTicketType = null;
    target.rvTimes = null;
    target.rvPlaces = null;
  }
}
