/*
 * Supplies the shared layout and result handling for the dialog fragments in this package. It
 * reads title, message, optional content layout, button labels, display flags, request code,
 * cancelable flag and extras from the arguments, inflates a common frame and fills two view stubs.
 * Button clicks, cancel and finish() all go through setResult, which sends a RESULT_ code and the
 * request code to the target fragment if it implements OnDialogResultListener, and otherwise to
 * the activity. Subclasses can add reply data in onResult and toggle buttons with setEnabled.
 */
package com.teldevel.ns.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.utils.ExceptionLog;

public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

	public static final int INVALID_RES_ID = 0;

	/**
	 * Bit flags combined with |; SHOW_ALL is 1|2|4 = 7, and adding SHOW_STACKED_BUTTONS gives 15,
	 * which shows all three buttons in the vertical layout.
	 */
	public static final int SHOW_NO_BUTTONS = 0;
	public static final int SHOW_POSITIVE = 1;
	public static final int SHOW_NEGATIVE = 2;
	public static final int SHOW_NEUTRAL = 4;
	public static final int SHOW_STACKED_BUTTONS = 8;
	public static final int SHOW_ALL = SHOW_POSITIVE | SHOW_NEGATIVE | SHOW_NEUTRAL;

	/**
	 * Each setResult call passes exactly one of these values; they are never combined.
	 */
	public static final int RESULT_POSITIVE = 1;
	public static final int RESULT_NEGATIVE = 2;
	public static final int RESULT_NEUTRAL = 4;
	public static final int RESULT_CANCEL = 8;

	/**
	 * Every key gets this prefix, so the title key is "BaseDialogFragment_title".
	 */
	private static final String NAME = BaseDialogFragment.class.getSimpleName();
	protected static final String KEY_TITLE = NAME + "_title";
	protected static final String KEY_MESSAGE = NAME + "_message";
	protected static final String KEY_HTML_MESSAGE = NAME + "_htmlMessage";
	protected static final String KEY_LAYOUT_RESOURCE_ID = NAME + "_layoutResourceId";
	protected static final String KEY_POSITIVE_TEXT_ID = NAME + "_positiveTextId";
	protected static final String KEY_NEGATIVE_TEXT_ID = NAME + "_negativeTextId";
	protected static final String KEY_NEUTRAL_TEXT_ID = NAME + "_neutralTextId";
	protected static final String KEY_DISPLAY_OPTIONS = NAME + "_displayOptions";
	protected static final String KEY_REQUEST_CODE = NAME + "_requestCode";
	protected static final String KEY_CANCELABLE = NAME + "_cancelable";
	protected static final String KEY_BUNDLE = NAME + "_bundle";

	private int mRequestCode;
	private Button mPositiveButton;
	private Button mNegativeButton;
	private Button mNeutralButton;
	private Bundle mBundle;
	/**
	 * Read from the theme in onCreateView, with 0.26 as the fallback; until then it is 0, so
	 * setEnabled(view, false) called earlier makes the view fully transparent.
	 */
	private float mDisabledAlpha;

	/**
	 * Default style; the builder replaces it with its own theme before the dialog is shown.
	 */
	protected BaseDialogFragment() {
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments are a precondition here, because they are read without a null check.
		Bundle args = getArguments();
		mRequestCode = args.getInt(KEY_REQUEST_CODE);
		mBundle = args.getBundle(KEY_BUNDLE);
		// Cancelable defaults to true when the key is absent.
		setCancelable(args.getBoolean(KEY_CANCELABLE, true));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dialog, container, false);
		// With no arguments, every lookup below returns its default, giving no buttons, no title
		// and no message.
		final Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
		int displayOptions = args.getInt(KEY_DISPLAY_OPTIONS, SHOW_NO_BUTTONS);

		// getContext() here yields the dialog's themed context once a dialog exists, so the alpha
		// matches the dialog theme.
		TypedArray a = getContext().obtainStyledAttributes(new int[] {android.R.attr.disabledAlpha});
		mDisabledAlpha = a.getFloat(0, 0.26f);
		a.recycle();

		showTextIfNotEmpty((TextView) view.findViewById(R.id.title), args.getCharSequence(KEY_TITLE));
		TextView messageTextView = (TextView) view.findViewById(R.id.message);
		messageTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
		String htmlMessage = args.getString(KEY_HTML_MESSAGE);
		// A non-empty HTML message wins over the plain message; if the chosen text is empty, the
		// view is hidden.
		showTextIfNotEmpty(messageTextView,
				TextUtils.isEmpty(htmlMessage) ?
						args.getCharSequence(KEY_MESSAGE) :
						Html.fromHtml(htmlMessage));

		int layoutResourceId = args.getInt(KEY_LAYOUT_RESOURCE_ID, INVALID_RES_ID);
		ViewStub contentViewStub = (ViewStub) view.findViewById(R.id.content_stub);
		// A custom layout fills the content stub; otherwise the stub is set to GONE so it takes no
		// space.
		if (layoutResourceId != INVALID_RES_ID) {
			contentViewStub.setLayoutResource(layoutResourceId);
			contentViewStub.inflate();
		} else {
			contentViewStub.setVisibility(View.GONE);
		}

		ViewStub buttonsViewStub = (ViewStub) view.findViewById(R.id.buttons_stub);
		// Bit 8 picks the vertical layout; both layouts need the positive, negative and neutral
		// ids, because all three are looked up unconditionally below.
		buttonsViewStub.setLayoutResource((displayOptions & SHOW_STACKED_BUTTONS) == SHOW_STACKED_BUTTONS ?
				R.layout.dialog_buttons_vertical : R.layout.dialog_buttons_horizontal);
		buttonsViewStub.inflate();

		mPositiveButton = (Button) view.findViewById(R.id.positive);
		// With the builder's default mask of 3, positive and negative are visible and neutral is
		// GONE.
		bindButton(mPositiveButton, args.getInt(KEY_POSITIVE_TEXT_ID, INVALID_RES_ID),
				(displayOptions & SHOW_POSITIVE) == SHOW_POSITIVE);
		mNegativeButton = (Button) view.findViewById(R.id.negative);
		bindButton(mNegativeButton, args.getInt(KEY_NEGATIVE_TEXT_ID, INVALID_RES_ID),
				(displayOptions & SHOW_NEGATIVE) == SHOW_NEGATIVE);
		mNeutralButton = (Button) view.findViewById(R.id.neutral);
		bindButton(mNeutralButton, args.getInt(KEY_NEUTRAL_TEXT_ID, INVALID_RES_ID),
				(displayOptions & SHOW_NEUTRAL) == SHOW_NEUTRAL);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs once getActivity() is set; the listener gets this fragment and can keep it until
		// onDialogDetached reports the same request code.
		if (getActivity() instanceof OnDialogAttachDetachListener) {
			OnDialogAttachDetachListener listener = (OnDialogAttachDetachListener) getActivity();
			listener.onDialogAttached(mRequestCode, this);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		if (getActivity() instanceof OnDialogAttachDetachListener) {
			OnDialogAttachDetachListener listener = (OnDialogAttachDetachListener) getActivity();
			listener.onDialogDetached(mRequestCode);
		}
	}

	/**
	 * Same outcome as tapping the positive button: reports RESULT_POSITIVE and dismisses.
	 */
	public void finish() {
		onPositiveClick();
	}

	/**
	 * A missing label forces the button hidden whatever the flag says; the click listener is
	 * attached either way.
	 */
	private void bindButton(Button button, int textId, boolean showButton) {
		if (textId != INVALID_RES_ID) {
			button.setText(textId);
		} else {
			showButton = false;
		}
		button.setOnClickListener(this);
		button.setVisibility(showButton ? View.VISIBLE : View.GONE);
	}

	private void showTextIfNotEmpty(TextView textView, CharSequence text) {
		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public Context getContext() {
		// Before the dialog exists this returns the activity; afterwards it returns the dialog's
		// context, which carries the dialog theme.
		return getDialog() == null ? getActivity() : getDialog().getContext();
	}

	protected Button getPositiveButton() {
		return mPositiveButton;
	}

	protected Button getNegativeButton() {
		return mNegativeButton;
	}

	protected Button getNeutralButton() {
		return mNeutralButton;
	}

	/**
	 * Null views are ignored, so subclasses may pass button getters before onCreateView has run.
	 */
	protected void setEnabled(View view, boolean enabled) {
		if (view != null) {
			view.setEnabled(enabled);
			view.setAlpha(enabled ? 1 : mDisabledAlpha);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		setResult(RESULT_CANCEL);
		dialog.dismiss();
	}

	protected void onPositiveClick() {
		setResult(RESULT_POSITIVE);
		dismiss();
	}

	protected void onNegativeClick() {
		setResult(RESULT_NEGATIVE);
		dismiss();
	}

	protected void onNeutralClick() {
		setResult(RESULT_NEUTRAL);
		dismiss();
	}

	/**
	 * Hook for reply data; an override that skips super drops the caller's extras from the reply.
	 */
	protected void onResult(int result, Bundle bundle) {
		if (mBundle != null) {
			bundle.putAll(mBundle);
		}
	}

	/**
	 * If neither the target fragment nor the activity implements the listener, the result is
	 * dropped; each call builds a fresh bundle for onResult to fill.
	 */
	protected void setResult(int resultCode) {
		OnDialogResultListener listener = null;
		if (getTargetFragment() instanceof OnDialogResultListener) {
			listener = (OnDialogResultListener) getTargetFragment();
		} else if (getActivity() instanceof OnDialogResultListener) {
			listener = (OnDialogResultListener) getActivity();
		}

		if (listener != null) {
			Bundle bundle = new Bundle();
			onResult(resultCode, bundle);
			listener.onDialogResult(mRequestCode, resultCode, bundle);
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			ExceptionLog.dealException(getActivity(), e);
		}
	}

	/**
	 * Null stays null; otherwise outer whitespace is removed, so "  a b " becomes "a b".
	 */
	protected String getTrimmedString(CharSequence text) {
		return text == null ? null : text.toString().trim();
	}

	@Override
	public void onClick(View view) {
		// Clicks from views without one of these ids fall through and are ignored.
		switch (view.getId()) {
			case R.id.positive:
				onPositiveClick();
				break;
			case R.id.negative:
				onNegativeClick();
				break;
			case R.id.neutral:
				onNeutralClick();
				break;
		}
	}

	public interface OnDialogAttachDetachListener {

		void onDialogAttached(int requestCode, DialogFragment dialogFragment);

		void onDialogDetached(int requestCode);
	}

	/**
	 * The bundle is never null; it holds the caller's extras plus anything subclasses add.
	 */
	public interface OnDialogResultListener {

		void onDialogResult(int requestCode, int resultCode, Bundle bundle);
	}
}
