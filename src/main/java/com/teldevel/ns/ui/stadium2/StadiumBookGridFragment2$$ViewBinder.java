/*
 * ButterKnife view binder for StadiumBookGridFragment2. bind looks up each of the seven layout ids
 * in the source view and assigns it, cast to the field's type, to the matching fragment field.
 * unbind sets those same fields back to null. The fragment calls bind from init and unbind from
 * onDestroyView.
 */
package com.teldevel.ns.ui.stadium2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.views.SmoothHorizontalScrollView;

public class StadiumBookGridFragment2$$ViewBinder<T extends StadiumBookGridFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is not found, so
        // each id listed here must exist in the fragment's layout.
        View view;
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.rvTypes, "field 'rvTypes'");
        target.rvTypes = finder.castView(view, R.id.rvTypes, "field 'rvTypes'");
        view = finder.findRequiredView(source, R.id.vgTimes, "field 'vgTimes'");
        target.vgTimes = finder.castView(view, R.id.vgTimes, "field 'vgTimes'");
        view = finder.findRequiredView(source, R.id.vgPlaces, "field 'vgPlaces'");
        target.vgPlaces = finder.castView(view, R.id.vgPlaces, "field 'vgPlaces'");
        view = finder.findRequiredView(source, R.id.svPlaces, "field 'svPlaces'");
        target.svPlaces = finder.castView(view, R.id.svPlaces, "field 'svPlaces'");
        view = finder.findRequiredView(source, R.id.vgFloatPlaces, "field 'vgFloatPlaces'");
        target.vgFloatPlaces = finder.castView(view, R.id.vgFloatPlaces, "field 'vgFloatPlaces'");
        view = finder.findRequiredView(source, R.id.svFloatPlaces, "field 'svFloatPlaces'");
        target.svFloatPlaces = finder.castView(view, R.id.svFloatPlaces, "field 'svFloatPlaces'");
    }

    @Override
    public void unbind(T target) {
        // Because these fields are null once the view is destroyed, the fragment checks vgTimes,
        // vgPlaces and vgFloatPlaces for null before binding adapters to them.
        target.tvDate = null;
        target.rvTypes = null;
        target.vgTimes = null;
        target.vgPlaces = null;
        target.svPlaces = null;
        target.vgFloatPlaces = null;
        target.svFloatPlaces = null;
    }
}
