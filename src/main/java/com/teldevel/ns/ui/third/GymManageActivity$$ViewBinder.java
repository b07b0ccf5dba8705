/*
 * ButterKnife binder for GymManageActivity: bind finds the required wv_sub view and casts it into
 * mWvSub, and unbind sets that field back to null.
 */
package com.teldevel.ns.ui.third;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class GymManageActivity$$ViewBinder<T extends com.teldevel.ns.ui.third.GymManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_sub, "field 'mWvSub'");
    target.mWvSub = finder.castView(view, R.id.wv_sub, "field 'mWvSub'");
  }

  @Override
  public void unbind(T target) {
    target.mWvSub = null;
  }
}
