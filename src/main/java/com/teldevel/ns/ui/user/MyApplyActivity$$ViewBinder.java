/*
 * Generated ButterKnife binder: when MyApplyActivity is bound, it looks up lv_apply as a required
 * view and assigns it to mLvApply. On unbind it clears that field.
 */
package com.teldevel.ns.ui.user;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class MyApplyActivity$$ViewBinder<T extends com.teldevel.ns.ui.user.MyApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_apply, "field 'mLvApply'");
    // The "field 'mLvApply'" text is the description that finder.castView receives along with the
    // view and id.
    target.mLvApply = (ListView) finder.castView(view, R.id.lv_apply, "field 'mLvApply'");
  }

  @Override public void unbind(T target) {
    target.mLvApply = null;
  }
}
