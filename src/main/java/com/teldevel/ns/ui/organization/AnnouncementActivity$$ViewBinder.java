/*
 * Looks up the announcement text view and the title view in the source by id and stores them on
 * the target activity's fields, failing if either is absent; unbind clears them again.
 */
package com.teldevel.ns.ui.organization;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class AnnouncementActivity$$ViewBinder<T extends AnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_announcement, "field 'tv_announcement'");
    target.tv_announcement = finder.castView(view, R.id.tv_announcement, "field 'tv_announcement'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  /**
   * Nulls both fields so the activity no longer holds the views once unbound.
   */
  @Override public void unbind(T target) {
    target.tv_announcement = null;
    target.tvTitle = null;
  }
}
