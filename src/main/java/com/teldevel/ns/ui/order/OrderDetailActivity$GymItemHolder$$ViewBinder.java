/*
 * Binds GymItemHolder's eight view fields from source, each found by a required id, cast to its
 * field's type and stored; unbind sets the same eight back to null. A missing id throws during
 * bind with the field name in the message, leaving the later fields unset. A view whose type does
 * not fit its field fails the cast the same way.
 */
package com.teldevel.ns.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class OrderDetailActivity$GymItemHolder$$ViewBinder<T extends OrderDetailActivity.GymItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvStadiumName, "field 'mTvStadiumName'");
    target.mTvStadiumName = finder.castView(view, R.id.tvStadiumName, "field 'mTvStadiumName'");
    view = finder.findRequiredView(source, R.id.tvBookDate, "field 'mTvBookDate'");
    target.mTvBookDate = finder.castView(view, R.id.tvBookDate, "field 'mTvBookDate'");
    view = finder.findRequiredView(source, R.id.tvUseDate, "field 'mTvUseDate'");
    target.mTvUseDate = finder.castView(view, R.id.tvUseDate, "field 'mTvUseDate'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tvStatus, "field 'mTvStatus'");
    // These ids are snake case while the fields are mLlNormal, mLlSwitch and changercc, so
    // renaming one side needs the other kept in step.
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'mLlNormal'");
    target.mLlNormal = finder.castView(view, R.id.ll_normal, "field 'mLlNormal'");
    view = finder.findRequiredView(source, R.id.ll_switch, "field 'mLlSwitch'");
    target.mLlSwitch = finder.castView(view, R.id.ll_switch, "field 'mLlSwitch'");
    view = finder.findRequiredView(source, R.id.ll_changercc, "field 'changercc'");
    target.changercc = finder.castView(view, R.id.ll_changercc, "field 'changercc'");
  }

  /**
   * Clears the references so the holder no longer keeps these views. It changes nothing on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvStadiumName = null;
    target.mTvBookDate = null;
    target.mTvUseDate = null;
    target.mTvPrice = null;
    target.mTvStatus = null;
    target.mLlNormal = null;
    target.mLlSwitch = null;
    target.changercc = null;
  }
}
