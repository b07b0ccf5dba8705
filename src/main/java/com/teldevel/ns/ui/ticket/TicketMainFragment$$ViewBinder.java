/*
 * Binds TicketMainFragment's view fields to the views in its layout and clears them again. bind
 * looks up each id in the source view through the Finder and casts it to the field's type where
 * that type is narrower than View. For the four clickable views (tvCity, ivSearch, ivScan,
 * fabFloating) it also installs a listener that forwards clicks to target.onClick. unbind nulls
 * the same thirteen fields but leaves the click listeners attached to the views.
 */
package com.teldevel.ns.ui.ticket;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;
import com.teldevel.ns.views.CustomSwipeRefreshLayout;
import com.teldevel.ns.views.ScrollableLayout;

// Generated code from Butter Knife. Do not modify!
public class TicketMainFragment$$ViewBinder<T extends com.teldevel.ns.ui.ticket.TicketMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
    // ivSearch and ivScan are plain View fields, so no cast is needed. TicketMainFragment.init
    // later sets its own click listener on ivSearch, which replaces this one because a View keeps
    // only one click listener.
    target.ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etSearch, cbAds and the list and pager views below are bound as fields only and get no
    // listener here.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbAds, "field 'cbAds'");
    target.cbAds = finder.castView(view, R.id.cbAds, "field 'cbAds'");
    view = finder.findRequiredView(source, R.id.rvCategory, "field 'rvCategory'");
    target.rvCategory = finder.castView(view, R.id.rvCategory, "field 'rvCategory'");
    view = finder.findRequiredView(source, R.id.rgList, "field 'rgList'");
    target.rgList = finder.castView(view, R.id.rgList, "field 'rgList'");
    view = finder.findRequiredView(source, R.id.rbNearby, "field 'rbNearby'");
    target.rbNearby = finder.castView(view, R.id.rbNearby, "field 'rbNearby'");
    view = finder.findRequiredView(source, R.id.rbRecommend, "field 'rbRecommend'");
    target.rbRecommend = finder.castView(view, R.id.rbRecommend, "field 'rbRecommend'");
    view = finder.findRequiredView(source, R.id.vpList, "field 'vpList'");
    target.vpList = finder.castView(view, R.id.vpList, "field 'vpList'");
    view = finder.findRequiredView(source, R.id.scrollLayout, "field 'scrollLayout'");
    target.scrollLayout = finder.castView(view, R.id.scrollLayout, "field 'scrollLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fabFloating, "field 'fabFloating' and method 'onClick'");
    target.fabFloating = finder.castView(view, R.id.fabFloating, "field 'fabFloating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called from the fragment's onDestroyView, so the fragment stops referencing views that no
   * longer belong to a live layout.
   */
  @Override public void unbind(T target) {
    target.tvCity = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivScan = null;
    target.cbAds = null;
    target.rvCategory = null;
    target.rgList = null;
    target.rbNearby = null;
    target.rbRecommend = null;
    target.vpList = null;
    target.scrollLayout = null;
    target.refreshLayout = null;
    target.fabFloating = null;
  }
}
