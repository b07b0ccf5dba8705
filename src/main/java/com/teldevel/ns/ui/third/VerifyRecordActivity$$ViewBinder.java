/*
 * Wires VerifyRecordActivity to its layout: four category TextViews and the PtrRecyclerView are
 * looked up by resource id and stored in the activity's fields. Clicks on the four category views
 * all go to the activity's onViewClicked, which tells them apart by view id. bind must run before
 * the activity touches these fields, and unbind nulls all five fields again.
 */
package com.teldevel.ns.ui.third;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;
import com.teldevel.ns.views.PtrRecyclerView;

public class VerifyRecordActivity$$ViewBinder<T extends com.teldevel.ns.ui.third.VerifyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the source, so a
    // layout missing any of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_ticket, "field 'mTvTicket' and method 'onViewClicked'");
    target.mTvTicket = (TextView) finder.castView(view, R.id.tv_ticket, "field 'mTvTicket'");
    // The debouncing listener drops rapid repeat taps, so one tap starts one reload in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stadium, "field 'mTvStadium' and method 'onViewClicked'");
    target.mTvStadium = (TextView) finder.castView(view, R.id.tv_stadium, "field 'mTvStadium'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_train, "field 'mTvTrain' and method 'onViewClicked'");
    target.mTvTrain = (TextView) finder.castView(view, R.id.tv_train, "field 'mTvTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is only stored; it gets no click listener because its events arrive through
    // the activity's refresh listener.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (PtrRecyclerView) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onViewClicked'");
    target.tvMatch = (TextView) finder.castView(view, R.id.tv_match, "field 'tvMatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTicket = null;
    target.mTvStadium = null;
    target.mTvTrain = null;
    target.mRefreshLayout = null;
    target.tvMatch = null;
  }
}
