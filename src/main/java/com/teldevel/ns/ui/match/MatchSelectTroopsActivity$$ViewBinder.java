/*
 * Binds MatchSelectTroopsActivity's name input, add button and team list to views by resource id;
 * if a view is absent, binding fails with the quoted description. The add button gets a debounced
 * click listener that calls onClick. unbind nulls the three fields but leaves that listener on the
 * button view.
 */
package com.teldevel.ns.ui.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teldevel.ns.R;

public class MatchSelectTroopsActivity$$ViewBinder<T extends com.teldevel.ns.ui.match.MatchSelectTroopsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
		@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
			View view;
			view = finder.findRequiredView(source, R.id.et_add_troops, "field 'mEtAddTroops'");
			target.mEtAddTroops = finder.castView(view, R.id.et_add_troops, "field 'mEtAddTroops'");
			view = finder.findRequiredView(source, R.id.tv_add_troops, "field 'mTvAddTroops' and method 'onClick'");
			target.mTvAddTroops = finder.castView(view, R.id.tv_add_troops, "field 'mTvAddTroops'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick();
				}
			});
			view = finder.findRequiredView(source, R.id.lv_add_troops, "field 'mLvAddTroops'");
			target.mLvAddTroops = finder.castView(view, R.id.lv_add_troops, "field 'mLvAddTroops'");
		}

		@Override public void unbind(T target) {
			target.mEtAddTroops = null;
			target.mTvAddTroops = null;
			target.mLvAddTroops = null;
		}
	}
