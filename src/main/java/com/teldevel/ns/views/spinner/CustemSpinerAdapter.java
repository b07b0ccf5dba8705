package com.teldevel.ns.views.spinner;

import android.content.Context;

/**
 * Spinner adapter over CustemObject items, adding nothing to its base.
 */
public class CustemSpinerAdapter extends
		AbstractSpinerAdapter<CustemObject> {

	public CustemSpinerAdapter(Context context) {
		super(context);
	}

}
