/*
 * Binds the views of one match-list row to its view holder. bind finds each required view by id in
 * source, casts it and stores it on the holder, and unbind nulls the same six fields. The holder's
 * constructor runs this binding on its item view, so every row layout must contain all six ids.
 */
package com.teldevel.ns.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class MatchOrganizatioDetailActivity$MyCommentAdapter$ViewHolder$$ViewBinder<T extends com.teldevel.ns.ui.match.MatchOrganizatioDetailActivity.MyCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_match_img, "field 'mIvMatchImg'");
    target.mIvMatchImg = finder.castView(view, R.id.iv_match_img, "field 'mIvMatchImg'");
    view = finder.findRequiredView(source, R.id.tv_entry_address, "field 'mTvEntryAddress'");
    target.mTvEntryAddress = finder.castView(view, R.id.tv_entry_address, "field 'mTvEntryAddress'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_entry_date, "field 'mTvEntryDate'");
    target.mTvEntryDate = finder.castView(view, R.id.tv_entry_date, "field 'mTvEntryDate'");
    view = finder.findRequiredView(source, R.id.ll_match_list, "field 'mLlMatchList'");
    target.mLlMatchList = finder.castView(view, R.id.ll_match_list, "field 'mLlMatchList'");
    // The quoted field name is what the failure message shows when this id is missing from the
    // row.
    view = finder.findRequiredView(source, R.id.iv_apply_state, "field 'iv_apply_state'");
    target.iv_apply_state = finder.castView(view, R.id.iv_apply_state, "field 'iv_apply_state'");
  }

  /**
   * Nulls the fields so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvMatchImg = null;
    target.mTvEntryAddress = null;
    target.mTvApplyDate = null;
    target.mTvEntryDate = null;
    target.mLlMatchList = null;
    target.iv_apply_state = null;
  }
}
