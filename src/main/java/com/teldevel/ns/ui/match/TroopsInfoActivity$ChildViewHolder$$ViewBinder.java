/*
 * Binds the name, gender and phone text views of one member row to a ChildViewHolder, and clears
 * all three on unbind.
 */
package com.teldevel.ns.ui.match;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class TroopsInfoActivity$ChildViewHolder$$ViewBinder<T extends TroopsInfoActivity.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated member row given to the ChildViewHolder constructor, and each id must
   * be present in it or the lookup fails naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.gender = null;
    target.phone = null;
  }
}
