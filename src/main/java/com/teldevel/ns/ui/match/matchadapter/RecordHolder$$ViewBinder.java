/*
 * Binds the six views of a match list row to a RecordHolder: the logo image, the status badge, the
 * address, the enrollment and match dates, and the clickable row container. bind looks up each id
 * in the row and casts it to the field's type, failing with the quoted field name if one is
 * missing; unbind sets all six fields back to null.
 */
package com.teldevel.ns.ui.match.matchadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class RecordHolder$$ViewBinder<T extends RecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view that the RecordHolder constructor passes to ButterKnife.bind, so
    // every lookup stays within that one row.
    view = finder.findRequiredView(source, R.id.iv_match_img, "field 'mIvMatchImg'");
    target.mIvMatchImg = finder.castView(view, R.id.iv_match_img, "field 'mIvMatchImg'");
    view = finder.findRequiredView(source, R.id.iv_apply_state, "field 'iv_apply_state'");
    target.iv_apply_state = finder.castView(view, R.id.iv_apply_state, "field 'iv_apply_state'");
    view = finder.findRequiredView(source, R.id.tv_entry_address, "field 'mTvEntryAddress'");
    target.mTvEntryAddress = finder.castView(view, R.id.tv_entry_address, "field 'mTvEntryAddress'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_entry_date, "field 'mTvEntryDate'");
    target.mTvEntryDate = finder.castView(view, R.id.tv_entry_date, "field 'mTvEntryDate'");
    view = finder.findRequiredView(source, R.id.ll_match_list, "field 'mLlMatchList'");
    target.mLlMatchList = finder.castView(view, R.id.ll_match_list, "field 'mLlMatchList'");
  }

  /**
   * After this the holder's fields are null and must not be read until the holder is bound again.
   */
  @Override public void unbind(T target) {
    target.mIvMatchImg = null;
    target.iv_apply_state = null;
    target.mTvEntryAddress = null;
    target.mTvApplyDate = null;
    target.mTvEntryDate = null;
    target.mLlMatchList = null;
  }
}
