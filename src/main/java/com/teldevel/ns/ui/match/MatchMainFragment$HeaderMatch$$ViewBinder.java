/*
 * Connects the list header's banner carousel and recommend row to a HeaderMatch holder and sends
 * taps on the row through a debouncing listener to the holder's onClick. bind throws if the header
 * layout lacks either id. unbind sets both fields to null.
 */
package com.teldevel.ns.ui.match;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;

public class MatchMainFragment$HeaderMatch$$ViewBinder<T extends com.teldevel.ns.ui.match.MatchMainFragment.HeaderMatch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbAds, "field 'cbAds'");
    target.cbAds = (ConvenientBanner) finder.castView(view, R.id.cbAds, "field 'cbAds'");
    view = finder.findRequiredView(source, R.id.rl_macth_recommend, "field 'rl_macth_recommend' and method 'onClick'");
    target.rl_macth_recommend = (RelativeLayout) finder.castView(view, R.id.rl_macth_recommend, "field 'rl_macth_recommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cbAds = null;
    target.rl_macth_recommend = null;
  }
}
