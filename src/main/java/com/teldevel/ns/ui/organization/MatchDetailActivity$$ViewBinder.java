/*
 * Binds the match detail activity's layout views to its fields and later releases them. bind looks
 * up each view by resource id in the given source, casts it to the field's type and stores it on
 * the target. Three of the rows also get a click listener that forwards to the target's single
 * onClick handler. unbind nulls every field that bind set.
 */
package com.teldevel.ns.ui.organization;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;
import com.teldevel.ns.views.LineInfoView;

/**
 * Generic on T, so the binder also accepts any subclass of the activity. The Finder handles the
 * lookup, so bind never has to know what kind of object the source is.
 */
public class MatchDetailActivity$$ViewBinder<T extends MatchDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from the source, findRequiredView fails with the
   * quoted description, which names the field and any handler, so each id here must exist in the
   * inflated layout. castView casts to the field's declared type, so a layout view of the wrong
   * type fails here instead of at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before the next assignment overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.rvCategory, "field 'rvCategory'");
    target.rvCategory = finder.castView(view, R.id.rvCategory, "field 'rvCategory'");
    view = finder.findRequiredView(source, R.id.rvUserComment, "field 'rvUserComment'");
    target.rvUserComment = finder.castView(view, R.id.rvUserComment, "field 'rvUserComment'");
    view = finder.findRequiredView(source, R.id.tvOpenningtime, "field 'tvOpenningtime' and method 'onClick'");
    target.tvOpenningtime = finder.castView(view, R.id.tvOpenningtime, "field 'tvOpenningtime'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. It then passes the clicked view to target.onClick, which tells the three rows apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same forwarding as above: the telephone row shares the single onClick handler.
    view = finder.findRequiredView(source, R.id.tvTelephone, "field 'tvTelephone' and method 'onClick'");
    target.tvTelephone = finder.castView(view, R.id.tvTelephone, "field 'tvTelephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mHeaderRL, "field 'mHeaderRL'");
    target.mHeaderRL = finder.castView(view, R.id.mHeaderRL, "field 'mHeaderRL'");
    // This is the third and last row that gets a click handler. The rows after it are bound as
    // fields only.
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_match_name, "field 'tv_match_name'");
    target.tv_match_name = finder.castView(view, R.id.tv_match_name, "field 'tv_match_name'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'tv_apply_date'");
    target.tv_apply_date = finder.castView(view, R.id.tv_apply_date, "field 'tv_apply_date'");
    view = finder.findRequiredView(source, R.id.tv_entry_date, "field 'tv_entry_date'");
    target.tv_entry_date = finder.castView(view, R.id.tv_entry_date, "field 'tv_entry_date'");
    view = finder.findRequiredView(source, R.id.tv_match_address, "field 'tv_match_address'");
    target.tv_match_address = finder.castView(view, R.id.tv_match_address, "field 'tv_match_address'");
    view = finder.findRequiredView(source, R.id.read_count, "field 'read_count'");
    target.read_count = finder.castView(view, R.id.read_count, "field 'read_count'");
    view = finder.findRequiredView(source, R.id.contestantImage, "field 'contestantImage'");
    target.contestantImage = finder.castView(view, R.id.contestantImage, "field 'contestantImage'");
    view = finder.findRequiredView(source, R.id.menu_recycler, "field 'menu_recycler'");
    target.menu_recycler = finder.castView(view, R.id.menu_recycler, "field 'menu_recycler'");
    view = finder.findRequiredView(source, R.id.sponsorBanner, "field 'sponsorBanner'");
    target.sponsorBanner = finder.castView(view, R.id.sponsorBanner, "field 'sponsorBanner'");
    view = finder.findRequiredView(source, R.id.cbBanner, "field 'cbBanner'");
    target.cbBanner = finder.castView(view, R.id.cbBanner, "field 'cbBanner'");
    view = finder.findRequiredView(source, R.id.wv_match_regulation, "field 'wv_match_regulation'");
    target.wv_match_regulation = finder.castView(view, R.id.wv_match_regulation, "field 'wv_match_regulation'");
    view = finder.findRequiredView(source, R.id.vgRight, "field 'vgRight'");
    target.vgRight = finder.castView(view, R.id.vgRight, "field 'vgRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
  }

  /**
   * Only the fields are cleared. Listeners set in bind stay on their views and still hold a
   * reference to the target.
   */
  @Override
  public void unbind(T target) {
    target.rvCategory = null;
    target.rvUserComment = null;
    target.tvOpenningtime = null;
    target.tvTelephone = null;
    target.mHeaderRL = null;
    target.tvLocation = null;
    target.tv_match_name = null;
    target.tv_apply_date = null;
    target.tv_entry_date = null;
    target.tv_match_address = null;
    target.read_count = null;
    target.contestantImage = null;
    target.menu_recycler = null;
    target.sponsorBanner = null;
    target.cbBanner = null;
    target.wv_match_regulation = null;
    target.vgRight = null;
    target.title = null;
    target.ivRight = null;
  }
}
