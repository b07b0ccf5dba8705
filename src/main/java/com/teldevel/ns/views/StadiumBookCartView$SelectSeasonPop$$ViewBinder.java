/*
 * Generated ButterKnife binder for the season popup: bind looks up the bg and rvSelections views
 * by id in the source and stores them on the popup, and unbind clears both fields.
 */
package com.teldevel.ns.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class StadiumBookCartView$SelectSeasonPop$$ViewBinder<T extends StadiumBookCartView.SelectSeasonPop> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, so the inflated layout must contain both bg
        // and rvSelections.
        view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
        target.bg = view;
        view = finder.findRequiredView(source, R.id.rvSelections, "field 'rvSelections'");
        target.rvSelections = finder.castView(view, R.id.rvSelections, "field 'rvSelections'");
    }

    @Override
    public void unbind(T target) {
        target.bg = null;
        target.rvSelections = null;
    }
}
