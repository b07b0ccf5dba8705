/*
 * Shows a dialog whose layout has a close view and a home view. Close dismisses the dialog; home
 * passes "1" to the listener set through setCustomOnClickListener and leaves the dialog open.
 */
package com.teldevel.ns.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevel.ns.R;

public class HomeDialog extends Dialog {
	private final View mLayout;
	private ClickListener clickListener;

	public void setCustomOnClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	public interface ClickListener {
		//这里可以根据自己的需求传参数值
		void Click(String s);
	}

	private void printString() {
	}

	TextView tv_close;
	TextView tv_home;

	public HomeDialog(@NonNull Context context) {
		super(context);
		mLayout = ((LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_home, null, false);
		addContentView(mLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// findViewById works in the constructor because addContentView above has already installed
		// the layout.
		tv_close = (TextView) findViewById(R.id.tv_close);
		tv_home = (TextView) findViewById(R.id.tv_home);

		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		tv_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener must be set before the home view is tapped, because it is called
				// without a null check.
				clickListener.Click("1");
			}
		});
	}
	
	
}
