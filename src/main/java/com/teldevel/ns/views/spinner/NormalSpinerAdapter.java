package com.teldevel.ns.views.spinner;

import android.content.Context;

/**
 * Spinner adapter over plain strings, adding nothing to its base.
 */
public class NormalSpinerAdapter extends
		AbstractSpinerAdapter<String> {

	public NormalSpinerAdapter(Context context) {
		super(context);
	}

}
