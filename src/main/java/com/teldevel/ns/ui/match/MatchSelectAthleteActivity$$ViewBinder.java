/*
 * Binds five views of the athlete selection screen to MatchSelectAthleteActivity fields and sends
 * clicks on the add row and the confirm button to its onClick. bind must run before those fields
 * are used, and unbind clears the same five fields.
 */
package com.teldevel.ns.ui.match;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class MatchSelectAthleteActivity$$ViewBinder<T extends MatchSelectAthleteActivity> implements ButterKnife.ViewBinder<T> {
@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_add_athlete, "field 'mRlAddAthlete' and method 'onClick'");
    target.mRlAddAthlete = finder.castView(view, R.id.rl_add_athlete, "field 'mRlAddAthlete'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener here; initData sets its item click handler once the student
    // request replies.
    view = finder.findRequiredView(source, R.id.lv_add_athlete, "field 'lvAddAthlete'");
    target.lvAddAthlete = finder.castView(view, R.id.lv_add_athlete, "field 'lvAddAthlete'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = finder.castView(view, R.id.bt_sure, "field 'btSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_add_athlete, "field 'tvAddAthlete'");
    target.tvAddAthlete = finder.castView(view, R.id.tv_add_athlete, "field 'tvAddAthlete'");
  }

  @Override public void unbind(T target) {
    // unbind only drops the field references, and the click listeners set in bind stay on the
    // views.
    target.mRlAddAthlete = null;
    target.lvAddAthlete = null;
    target.btSure = null;
    target.tvTitle = null;
    target.tvAddAthlete = null;
  }
}
