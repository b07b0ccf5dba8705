/*
 * ButterKnife view binder for the booking screen that looks up four views by id, casts them into
 * the activity's fields on bind, and clears those same fields on unbind.
 */
package com.teldevel.ns.ui.stadium;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.views.StadiumBookCartView;

public class StadiumBookActivity$$ViewBinder<T extends StadiumBookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when an id is absent from the inflated
   * layout, so all four ids must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.vgRight, "field 'vgRight'");
    target.vgRight = finder.castView(view, R.id.vgRight, "field 'vgRight'");
    view = finder.findRequiredView(source, R.id.flContainer, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.flContainer, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.stadiumBookCartView, "field 'stadiumBookCartView'");
    target.stadiumBookCartView = finder.castView(view, R.id.stadiumBookCartView, "field 'stadiumBookCartView'");
  }

  /**
   * After this the four view fields are null, so nothing may touch them until the next bind.
   */
  @Override public void unbind(T target) {
    target.tvRight = null;
    target.vgRight = null;
    target.flContainer = null;
    target.stadiumBookCartView = null;
  }
}
