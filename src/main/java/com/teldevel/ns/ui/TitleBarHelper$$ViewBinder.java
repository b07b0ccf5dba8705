/*
 * Copies nine views from a title layout into the matching package-private fields of a
 * TitleBarHelper, and clears them again. bind looks up each view by id on the given source through
 * the ButterKnife finder, which fails when a required id is absent, then casts it to the field's
 * type. unbind nulls the same nine fields, so the helper stops holding the views.
 * TitleBarHelper.init triggers bind through ButterKnife.bind when its custom title layout exists.
 */
package com.teldevel.ns.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevel.ns.R;

public class TitleBarHelper$$ViewBinder<T extends TitleBarHelper> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair repeats one pattern: a required lookup, whose message names the field if the
        // id is missing, then a cast to the declared field type (ImageView, TextView or
        // LinearLayout).
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.vgBack, "field 'vgBack'");
        target.vgBack = finder.castView(view, R.id.vgBack, "field 'vgBack'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.vgTitle, "field 'vgTitle'");
        target.vgTitle = finder.castView(view, R.id.vgTitle, "field 'vgTitle'");
        view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.vgRight, "field 'vgRight'");
        target.vgRight = finder.castView(view, R.id.vgRight, "field 'vgRight'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvBack = null;
        target.vgBack = null;
        target.tvTitle = null;
        target.ivTitle = null;
        target.vgTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.vgRight = null;
    }
}
