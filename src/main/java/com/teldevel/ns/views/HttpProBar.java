/*
 * Dialog showing the base_httpprobar layout with the given theme. The one-argument constructor
 * uses DialogStyle_1 and stops touches outside the dialog from cancelling it.
 */
package com.teldevel.ns.views;

import android.app.Dialog;
import android.content.Context;

import com.teldevel.ns.R;

public class HttpProBar extends Dialog {
	public HttpProBar(Context context) {
		this(context, R.style.DialogStyle_1);
		setCanceledOnTouchOutside(false);
	}
	
	public HttpProBar(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.base_httpprobar);
		initialViews();
	}
	
	private void initialViews() {
	}
	
}
