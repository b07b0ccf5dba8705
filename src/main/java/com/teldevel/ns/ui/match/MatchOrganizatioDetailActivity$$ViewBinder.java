/*
 * Connects the organization detail screen's views to its fields and sends taps on three of them to
 * its one onClick handler. bind finds each required view in source by resource id, casts it to the
 * field's declared type and stores it on the target. The telephone, location and
 * description-expander views also get a debouncing click listener that forwards the tapped view to
 * target.onClick. unbind nulls the same fifteen fields, so bind must run before any code reads
 * them, and unbind only once the views are no longer needed.
 */
package com.teldevel.ns.ui.match;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

public class MatchOrganizatioDetailActivity$$ViewBinder<T extends com.teldevel.ns.ui.match.MatchOrganizatioDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, so every id listed here must exist
   * in the layout. The quoted string names the field, and for the clickable views also the method,
   * in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbBanner, "field 'cbBanner'");
    target.cbBanner = finder.castView(view, R.id.cbBanner, "field 'cbBanner'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rbRating, "field 'rbRating'");
    target.rbRating = finder.castView(view, R.id.rbRating, "field 'rbRating'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvOpenningtime, "field 'tvOpenningtime'");
    target.tvOpenningtime = finder.castView(view, R.id.tvOpenningtime, "field 'tvOpenningtime'");
    // One lookup serves both the field assignment and the click binding, which is why the message
    // names the field and the method 'onClick'.
    view = finder.findRequiredView(source, R.id.tvTelephone, "field 'tvTelephone' and method 'onClick'");
    target.tvTelephone = finder.castView(view, R.id.tvTelephone, "field 'tvTelephone'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap does not dial or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvCategory, "field 'rvCategory'");
    target.rvCategory = finder.castView(view, R.id.rvCategory, "field 'rvCategory'");
    view = finder.findRequiredView(source, R.id.rvUserComment, "field 'rvUserComment'");
    target.rvUserComment = finder.castView(view, R.id.rvUserComment, "field 'rvUserComment'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.vgDescriptionExpander, "field 'vgDescriptionExpander' and method 'onClick'");
    target.vgDescriptionExpander = finder.castView(view, R.id.vgDescriptionExpander, "field 'vgDescriptionExpander'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserCommentTip, "field 'tvUserCommentTip'");
    target.tvUserCommentTip = finder.castView(view, R.id.tvUserCommentTip, "field 'tvUserCommentTip'");
    view = finder.findRequiredView(source, R.id.vgComments, "field 'vgComments'");
    target.vgComments = finder.castView(view, R.id.vgComments, "field 'vgComments'");
    view = finder.findRequiredView(source, R.id.vgBack, "field 'vgBack'");
    target.vgBack = finder.castView(view, R.id.vgBack, "field 'vgBack'");
    // ivRight is later the anchor view for the share and collect popup opened by onRightClick.
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
  }

  /**
   * Clears only the fields set in bind. The click listeners attached to the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.cbBanner = null;
    target.tvName = null;
    target.rbRating = null;
    target.tvDescription = null;
    target.tvOpenningtime = null;
    target.tvTelephone = null;
    target.tvLocation = null;
    target.rvCategory = null;
    target.rvUserComment = null;
    target.refreshLayout = null;
    target.vgDescriptionExpander = null;
    target.tvUserCommentTip = null;
    target.vgComments = null;
    target.vgBack = null;
    target.ivRight = null;
  }
}
