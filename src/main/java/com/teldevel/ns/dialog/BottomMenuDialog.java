/*
 * Shows a list of string options anchored to the bottom of the screen and reports the tapped index
 * to a listener. newInstance stores the menus, selected index, listener and optional title flag;
 * onCreate inflates the layout, sizes the window and builds the buttons. The first entry goes to a
 * header button, the last to a footer button, and the entries between become item buttons in the
 * container. In title mode the header is styled as text and ignores taps. Any tap on the header,
 * footer, an item or cancel dismisses the dialog.
 */
package com.teldevel.ns.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.teldevel.ns.R;
import com.teldevel.ns.utils.ResourceUtils;

public class BottomMenuDialog extends Dialog implements View.OnClickListener {

	private LinearLayout llContainer;
	private Button btnHeader;
	private Button btnFooter;
	private Button btnCancel;
	private String[] mMenus;
	private OnMenuItemClickListener mListener;
	/**
	 * Only the themed constructor sets this, and newInstance uses that one; onCreate and initView
	 * need it, so the other constructors leave it null.
	 */
	private Context mContext;
	private int mSelected;
	private boolean mHasTitle;

	public BottomMenuDialog(@NonNull Context context) {
		super(context);
	}

	public BottomMenuDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		mContext = context;
	}

	protected BottomMenuDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * menus must be non-empty, because initView reads the first and last entries; the title flag
	 * may be omitted.
	 */
	public static BottomMenuDialog newInstance(Context context, String[] menus, int selected, OnMenuItemClickListener listener, boolean... hasTitle) {
		BottomMenuDialog dialog = new BottomMenuDialog(context, R.style.BottomMenuDialogStyle);
		dialog.setMenuDialog(menus, selected, listener, hasTitle);
		return dialog;
	}

	private void setMenuDialog(String[] menus, int selected, OnMenuItemClickListener listener, boolean... hasTitle) {
		mMenus = menus;
		mSelected = selected;
		// Only the first boolean counts: omitting it gives false, and (true, false) gives true.
		mHasTitle = hasTitle.length > 0 && hasTitle[0];
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_menu, null);
		setContentView(view);

		btnHeader = (Button) view.findViewById(R.id.btn_header);
		btnFooter = (Button) view.findViewById(R.id.btn_footer);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		llContainer = (LinearLayout) view.findViewById(R.id.ll_container);

		getWindow().setGravity(Gravity.BOTTOM);

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		// Integer math: with a display height of 1920, the threshold is 1920*3/2 = 2880. A metrics
		// height below that wraps the window to its content; only at or above it is the window
		// capped at half the display height.
		if (metrics.heightPixels < wm.getDefaultDisplay().getHeight() * 3 / 2) {
			getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		} else {
			getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, wm.getDefaultDisplay().getHeight() / 2);
		}

		initView();
	}

	private void initView() {
		// menus[0] always fills the header; in title mode it becomes grey body text and is never
		// marked selected.
		btnHeader.setText(mMenus[0]);
		if (mHasTitle) {
			btnHeader.setTextColor(mContext.getResources().getColor(R.color.text_content_gray9));
			btnHeader.setTextSize(ResourceUtils.getXmlDef(mContext, R.dimen.text_body));
		} else {
			btnHeader.setSelected(mSelected == 0 ? true : false);
		}
		// With a single entry, header and footer both show menus[0]; the footer is selected when
		// the selected index equals length - 1.
		btnFooter.setText(mMenus[mMenus.length - 1]);
		btnFooter.setSelected(mSelected == mMenus.length - 1 ? true : false);
		// Builds the middle entries only, so nothing is built for two or fewer entries; with four
		// menus, items 1 and 2 are built, each with a listener holding its own index.
		for (int i = 1; i < mMenus.length - 1; i++) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_menu_dialog, llContainer, false);
			Button button = (Button) view.findViewById(R.id.btn_item);
			button.setText(mMenus[i]);
			button.setSelected(mSelected == i ? true : false);
			button.setOnClickListener(new OnMenuBodyClickListener(i));
			llContainer.addView(view);
		}
		btnHeader.setOnClickListener(this);
		btnFooter.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_header:
				if (!mHasTitle) {
					mListener.onItemClick(0);
				}
				break;
			case R.id.btn_footer:
				mListener.onItemClick(mMenus.length - 1);
				break;
		}
		dismiss();
	}

	public interface OnMenuItemClickListener {
		void onItemClick(int position);
	}

	/**
	 * An inner class, so it can reach the dialog's mListener and dismiss().
	 */
	public class OnMenuBodyClickListener implements View.OnClickListener {

		private int mPosition;

		public OnMenuBodyClickListener(int position) {
			mPosition = position;
		}

		@Override
		public void onClick(View v) {
			mListener.onItemClick(mPosition);
			dismiss();
		}
	}
}
