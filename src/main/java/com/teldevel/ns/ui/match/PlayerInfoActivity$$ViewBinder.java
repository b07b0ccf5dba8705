/*
 * Fills PlayerInfoActivity's eight LineInfoView fields from views found by resource id in its
 * layout, with one lookup and cast per field. Each lookup is required, so a layout missing any id
 * fails the bind with the quoted field description instead of leaving a field null. No click
 * listeners are attached, so bind only assigns fields and unbind only clears them, dropping the
 * activity's references to the views.
 */
package com.teldevel.ns.ui.match;

import android.view.View;

import com.teldevel.ns.R;

public class PlayerInfoActivity$$ViewBinder<T extends com.teldevel.ns.ui.match.PlayerInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
		@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
			View view;
			view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
			target.etName = finder.castView(view, R.id.etName, "field 'etName'");
			view = finder.findRequiredView(source, R.id.svGender, "field 'svGender'");
			target.svGender = finder.castView(view, R.id.svGender, "field 'svGender'");
			view = finder.findRequiredView(source, R.id.etIdCode, "field 'etIdCode'");
			target.etIdCode = finder.castView(view, R.id.etIdCode, "field 'etIdCode'");
			view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
			target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
			view = finder.findRequiredView(source, R.id.etEmergencyName, "field 'etEmergencyName'");
			target.etEmergencyName = finder.castView(view, R.id.etEmergencyName, "field 'etEmergencyName'");
			view = finder.findRequiredView(source, R.id.etEmergencyPhone, "field 'etEmergencyPhone'");
			target.etEmergencyPhone = finder.castView(view, R.id.etEmergencyPhone, "field 'etEmergencyPhone'");
			view = finder.findRequiredView(source, R.id.etClothSize, "field 'etClothSize'");
			target.etClothSize = finder.castView(view, R.id.etClothSize, "field 'etClothSize'");
			view = finder.findRequiredView(source, R.id.etOther, "field 'etOther'");
			target.etOther = finder.castView(view, R.id.etOther, "field 'etOther'");
		}

		/**
		 * Fields are cleared in the order they were bound; any field read after unbind is null.
		 */
		@Override public void unbind(T target) {
			target.etName = null;
			target.svGender = null;
			target.etIdCode = null;
			target.etPhone = null;
			target.etEmergencyName = null;
			target.etEmergencyPhone = null;
			target.etClothSize = null;
			target.etOther = null;
		}
	}
