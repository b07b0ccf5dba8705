/*
 * Connects the match fragment's layout views to its fields and sends taps on three of them to the
 * fragment's onClick. bind looks up each view by id in the source and throws if one is missing.
 * Where a field is narrower than View, bind casts the view to that field's type. The city label,
 * the search icon and the scan icon each get a debouncing click listener. unbind sets all six
 * fields to null, so the fragment no longer holds views after they are torn down.
 */
package com.teldevel.ns.ui.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.teldevel.ns.R;

public class MatchMainFragment$$ViewBinder<T extends com.teldevel.ns.ui.match.MatchMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'tvCity'");
    // The debouncing listener ignores further taps until a re-enable posted to the main thread
    // runs, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
    // ivSearch and ivScan are declared as plain View, so they are assigned without a cast.
    target.ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tvCity = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivScan = null;
    target.xrefreshview = null;
    target.mRecyclerView = null;
  }
}
