/*
 * Connects each of the seven view fields of OrderCommentActivity to the view with the matching id,
 * and lets them go again. bind looks up every id in the given source through the finder and casts
 * the result to the field's declared type. unbind sets the same seven fields back to null, so the
 * activity no longer refers to those views. The quoted text on each call is the description the
 * finder receives for that field.
 */
package com.teldevel.ns.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldevel.ns.R;

public class OrderCommentActivity$$ViewBinder<T extends com.teldevel.ns.ui.order.OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of lines first finds the view by id, then
    // casts it and stores it into the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.ivHead, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tvDate, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.rbRating, "field 'mRbRating'");
    target.mRbRating = finder.castView(view, R.id.rbRating, "field 'mRbRating'");
    view = finder.findRequiredView(source, R.id.tvTarget, "field 'mTvTarget'");
    target.mTvTarget = finder.castView(view, R.id.tvTarget, "field 'mTvTarget'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tvComment, "field 'mTvComment'");
    // Every lookup uses findRequiredView, so a layout without one of these ids makes bind fail
    // instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.rvComment, "field 'mRvComment'");
    target.mRvComment = finder.castView(view, R.id.rvComment, "field 'mRvComment'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind filled them. The finder is not needed here because
    // nothing is looked up.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mRbRating = null;
    target.mTvTarget = null;
    target.mTvComment = null;
    target.mRvComment = null;
  }
}
