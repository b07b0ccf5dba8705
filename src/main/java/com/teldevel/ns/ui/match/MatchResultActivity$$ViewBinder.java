/*
 * Connects MatchResultActivity's view fields to views in its layout when bind runs, and releases
 * them in unbind. Each required view is looked up by resource id and cast to its field's type; if
 * a view is missing, ButterKnife raises an error that quotes the description string. The back
 * container also gets a click listener that forwards to onViewClicked.
 */
package com.teldevel.ns.ui.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class MatchResultActivity$$ViewBinder<T extends com.teldevel.ns.ui.match.MatchResultActivity> implements butterknife.ButterKnife.ViewBinder<T> {
		@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
			View view;
			view = finder.findRequiredView(source, R.id.wv_match_result, "field 'wvMatchResult'");
			target.wvMatchResult = finder.castView(view, R.id.wv_match_result, "field 'wvMatchResult'");
			view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
			target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
			view = finder.findRequiredView(source, R.id.vgBack, "field 'vgBack' and method 'onViewClicked'");
			target.vgBack = finder.castView(view, R.id.vgBack, "field 'vgBack'");
			// The debouncing listener ignores a click that comes right after another, so a quick
			// double tap on back calls onViewClicked once.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked();
				}
			});
			view = finder.findRequiredView(source, R.id.vgRight, "field 'vgRight'");
			target.vgRight = finder.castView(view, R.id.vgRight, "field 'vgRight'");
			view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
			target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
		}

		/**
		 * Only the fields are nulled; the click listener stays on the back container view.
		 */
		@Override public void unbind(T target) {
			target.wvMatchResult = null;
			target.tvTitle = null;
			target.vgBack = null;
			target.vgRight = null;
			target.ivRight = null;
		}
	}
