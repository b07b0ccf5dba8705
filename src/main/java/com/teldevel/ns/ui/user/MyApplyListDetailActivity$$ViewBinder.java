/*
 * Connects the detail screen's views to the activity's fields and routes its clicks. bind looks up
 * each required view by id in source and casts it into the matching field of target. The three row
 * containers also get a debounced listener that passes the clicked view to target.onClick, so a
 * single handler can branch on the view id. unbind nulls the same seven fields so the activity
 * keeps no view references, and it assumes bind has already run.
 */
package com.teldevel.ns.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class MyApplyListDetailActivity$$ViewBinder<T extends MyApplyListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with an error that quotes this description string, when the id is
    // missing from the layout. castView also fails when the view is not a RelativeLayout, so the
    // layout and the field types have to agree.
    view = finder.findRequiredView(source, R.id.rl_match_name, "field 'mRlMatchName' and method 'onClick'");
    target.mRlMatchName = finder.castView(view, R.id.rl_match_name, "field 'mRlMatchName'");
    // The debounced listener drops taps that follow each other very quickly, so a double tap on
    // the row starts one navigation instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_match_group, "field 'mRlMatchGroup' and method 'onClick'");
    target.mRlMatchGroup = finder.castView(view, R.id.rl_match_group, "field 'mRlMatchGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_match_troops, "field 'mRlMatchTroops' and method 'onClick'");
    target.mRlMatchTroops = finder.castView(view, R.id.rl_match_troops, "field 'mRlMatchTroops'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The text views and the web view get no listener here; the activity fills them in only when
    // the detail response arrives.
    view = finder.findRequiredView(source, R.id.tv_match_name, "field 'tvMatchName'");
    target.tvMatchName = finder.castView(view, R.id.tv_match_name, "field 'tvMatchName'");
    view = finder.findRequiredView(source, R.id.tv_match_group, "field 'tvMatchGroup'");
    target.tvMatchGroup = finder.castView(view, R.id.tv_match_group, "field 'tvMatchGroup'");
    view = finder.findRequiredView(source, R.id.tv_match_troops, "field 'tvMatchTroops'");
    target.tvMatchTroops = finder.castView(view, R.id.tv_match_troops, "field 'tvMatchTroops'");
    view = finder.findRequiredView(source, R.id.wb_match_result, "field 'wbMatchResult'");
    target.wbMatchResult = finder.castView(view, R.id.wb_match_result, "field 'wbMatchResult'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRlMatchName = null;
    target.mRlMatchGroup = null;
    target.mRlMatchTroops = null;
    target.tvMatchName = null;
    target.tvMatchGroup = null;
    target.tvMatchTroops = null;
    target.wbMatchResult = null;
  }
}
