/*
 * Connects the views of one match-list row to a RecordHolder: the loading spinner, the logo, the
 * state badge, the address and date labels, and the row container. Every lookup is required, so a
 * row layout missing any of these ids throws when the holder is built instead of leaving a null
 * field. No listeners are attached here; the adapter sets the row's click handler each time it
 * binds. unbind sets every field to null so a discarded holder lets go of its views.
 */
package com.teldevel.ns.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class MatchMainFragment$RecordHolder$$ViewBinder<T extends com.teldevel.ns.ui.match.MatchMainFragment.RecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message strings name the holder's field, not the layout id, so a missing-view error
    // points at the field, such as mIvMatchImgLoading.
    view = finder.findRequiredView(source, R.id.iv_match_img_loading, "field 'mIvMatchImgLoading'");
    target.mIvMatchImgLoading = (ImageView) finder.castView(view, R.id.iv_match_img_loading, "field 'mIvMatchImgLoading'");
    view = finder.findRequiredView(source, R.id.iv_match_img, "field 'mIvMatchImg'");
    target.mIvMatchImg = (ImageView) finder.castView(view, R.id.iv_match_img, "field 'mIvMatchImg'");
    view = finder.findRequiredView(source, R.id.iv_apply_state, "field 'iv_apply_state'");
    target.iv_apply_state = (ImageView) finder.castView(view, R.id.iv_apply_state, "field 'iv_apply_state'");
    view = finder.findRequiredView(source, R.id.tv_entry_address, "field 'mTvEntryAddress'");
    target.mTvEntryAddress = (TextView) finder.castView(view, R.id.tv_entry_address, "field 'mTvEntryAddress'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = (TextView) finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_entry_date, "field 'mTvEntryDate'");
    target.mTvEntryDate = (TextView) finder.castView(view, R.id.tv_entry_date, "field 'mTvEntryDate'");
    view = finder.findRequiredView(source, R.id.ll_match_list, "field 'mLlMatchList'");
    target.mLlMatchList = (LinearLayout) finder.castView(view, R.id.ll_match_list, "field 'mLlMatchList'");
  }

  @Override
  public void unbind(T target) {
    target.mIvMatchImgLoading = null;
    target.mIvMatchImg = null;
    target.iv_apply_state = null;
    target.mTvEntryAddress = null;
    target.mTvApplyDate = null;
    target.mTvEntryDate = null;
    target.mLlMatchList = null;
  }
}
