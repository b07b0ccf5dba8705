/*
 * Builds and shows a dialog fragment whose title, message, buttons and request code reach the base
 * class through an arguments bundle. A Builder is tied to either a target fragment or an activity.
 * That choice decides where string resources are resolved, which fragment manager adds the dialog,
 * and whether a target fragment is set to receive results. Setters only record values; show()
 * checks that the host is still usable, packs every value under the base class keys and commits
 * the transaction at once.
 */
package com.teldevel.ns.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.teldevel.ns.utils.ExceptionLog;

/**
 * Adds no members of its own; everything it displays comes from the arguments that Builder.show()
 * sets.
 */
public final class AlertDialogFragment extends BaseDialogFragment {

	/**
	 * The constructor used (fragment or activity) fixes mUseTargetFragment for the builder's
	 * lifetime, and every host-dependent step branches on it.
	 */
	public static class Builder {
		private int mTheme;
		private String mTag;
		private CharSequence mTitle;
		private CharSequence mMessage;
		private String mHtmlMessage;
		private int mLayoutResourceId;
		private int mPositiveTextResourceId;
		private int mNegativeTextResourceId;
		private int mNeutralTextResourceId;
		private int mDisplayOptions;
		private final int mRequestCode;
		private Bundle mBundle;
		private boolean mCancelable = true;
		private final boolean mUseTargetFragment;
		private final Fragment mTargetFragment;
		private final FragmentActivity mTargetActivity;

		/**
		 * targetFragment must be non-null here, because initialize() calls getClass() on it to
		 * form the default tag.
		 */
		public Builder(Fragment targetFragment, int requestCode) {
			mUseTargetFragment = true;
			mTargetFragment = targetFragment;
			mTargetActivity = null;
			mRequestCode = requestCode;
			initialize();
		}

		public Builder(FragmentActivity targetActivity, int requestCode) {
			mUseTargetFragment = false;
			mTargetFragment = null;
			mTargetActivity = targetActivity;
			mRequestCode = requestCode;
			initialize();
		}

		/**
		 * The default tag is the host's simple class name, a space and the request code; a
		 * fragment class MainFragment with code 3 gives "MainFragment 3".
		 */
		private void initialize() {
			mTag = mUseTargetFragment
					? mTargetFragment.getClass().getSimpleName() + " " + mRequestCode :
					mTargetActivity.getClass().getSimpleName() + " " + mRequestCode;
			mLayoutResourceId = INVALID_RES_ID;
			mPositiveTextResourceId = android.R.string.ok;
			mNegativeTextResourceId = android.R.string.cancel;
			// The neutral label only appears if the caller adds SHOW_NEUTRAL, since the default
			// mask below shows positive and negative only.
			mNeutralTextResourceId = android.R.string.no;
			mDisplayOptions = SHOW_POSITIVE | SHOW_NEGATIVE;
			mBundle = Bundle.EMPTY;
		}

		public Builder setTag(String tag) {
			mTag = tag;
			return this;
		}

		public Builder setTheme(int theme) {
			mTheme = theme;
			return this;
		}

		/**
		 * Resolves the string immediately through the host, so the host needs a context now; the
		 * resolved text, not the id, goes into the arguments.
		 */
		public Builder setTitle(int resId) {
			mTitle = mUseTargetFragment
					? mTargetFragment.getString(resId) : mTargetActivity.getString(resId);
			return this;
		}

		public Builder setTitle(int resId, Object... formatArgs) {
			mTitle = mUseTargetFragment
					? mTargetFragment.getString(resId, formatArgs) : mTargetActivity.getString(resId, formatArgs);
			return this;
		}

		public Builder setTitle(CharSequence title) {
			mTitle = title;
			return this;
		}

		public Builder setMessage(int resId) {
			mMessage = mUseTargetFragment
					? mTargetFragment.getString(resId) : mTargetActivity.getString(resId);
			return this;
		}

		public Builder setMessage(int resId, Object... formatArgs) {
			mMessage = mUseTargetFragment
					? mTargetFragment.getString(resId, formatArgs) : mTargetActivity.getString(resId, formatArgs);
			return this;
		}

		public Builder setMessage(CharSequence message) {
			mMessage = message;
			return this;
		}

		/**
		 * Stored as raw markup; the base class renders it with Html.fromHtml and prefers it over
		 * the plain message whenever it is non-empty.
		 */
		public Builder setHtmlMessage(int resId, Object... formatArgs) {
			mHtmlMessage = mUseTargetFragment
					? mTargetFragment.getString(resId, formatArgs) : mTargetActivity.getString(resId, formatArgs);
			return this;
		}

		public Builder setLayoutResourceId(int layoutResourceId) {
			mLayoutResourceId = layoutResourceId;
			return this;
		}

		/**
		 * Takes a resource id, not text; passing INVALID_RES_ID hides the button even when its
		 * display flag is set.
		 */
		public Builder setPositiveText(int resId) {
			mPositiveTextResourceId = resId;
			return this;
		}

		public Builder setNegativeText(int resId) {
			mNegativeTextResourceId = resId;
			return this;
		}

		public Builder setNeutralText(int resId) {
			mNeutralTextResourceId = resId;
			return this;
		}

		/**
		 * Replaces the whole mask, so a caller who adds SHOW_NEUTRAL must also pass SHOW_POSITIVE
		 * | SHOW_NEGATIVE to keep the default buttons.
		 */
		public Builder setDisplayOptions(int options) {
			mDisplayOptions = options;
			return this;
		}

		public Builder setBundle(Bundle bundle) {
			mBundle = bundle;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			mCancelable = cancelable;
			return this;
		}

		public void show () {
			// A fragment host must be added and an activity host must not be finishing; otherwise
			// show() does nothing.
			boolean canShow = mUseTargetFragment
					? (mTargetFragment != null && mTargetFragment.isAdded()) : (mTargetActivity != null && !mTargetActivity.isFinishing());

			if (canShow) {
				AlertDialogFragment dialogFragment = new AlertDialogFragment();
				// A zero theme, the default for mTheme, leaves the theme choice to DialogFragment.
				dialogFragment.setStyle(STYLE_NO_TITLE, mTheme);
				if (mUseTargetFragment) {
					// Only fragment hosts get a target; the base setResult tries the target
					// fragment first and falls back to the activity.
					dialogFragment.setTargetFragment(mTargetFragment, mRequestCode);
				}

				// Every value uses a KEY_ constant from the base class, which onCreate and
				// onCreateView read back.
				Bundle args = new Bundle();
				args.putCharSequence(KEY_TITLE, mTitle);
				args.putCharSequence(KEY_MESSAGE, mMessage);
				args.putString(KEY_HTML_MESSAGE, mHtmlMessage);
				args.putInt(KEY_LAYOUT_RESOURCE_ID, mLayoutResourceId);
				args.putInt(KEY_POSITIVE_TEXT_ID, mPositiveTextResourceId);
				args.putInt(KEY_NEGATIVE_TEXT_ID, mNegativeTextResourceId);
				args.putInt(KEY_NEUTRAL_TEXT_ID, mNeutralTextResourceId);
				args.putInt(KEY_DISPLAY_OPTIONS, mDisplayOptions);
				args.putInt(KEY_REQUEST_CODE, mRequestCode);
				args.putBundle(KEY_BUNDLE, mBundle);
				args.putBoolean(KEY_CANCELABLE, mCancelable);
				dialogFragment.setArguments(args);

				FragmentManager fragmentManager;
				if (mUseTargetFragment) {
					fragmentManager = mTargetFragment.getFragmentManager();
				} else {
					fragmentManager = mTargetActivity.getSupportFragmentManager();
				}

				// Added without a container, so the fragment shows in its own dialog window rather
				// than inside a view.
				FragmentTransaction trx = fragmentManager.beginTransaction();
				trx.add(dialogFragment, mTag);
				try {
					// The state-loss variant lets the commit go through after the host has saved
					// its state, and executing pending transactions creates the dialog before
					// show() returns.
					trx.commitAllowingStateLoss();
					fragmentManager.executePendingTransactions();
				} catch (Exception e) {
					// mTargetActivity is null for fragment-built builders, so the log call
					// receives null in that case.
					ExceptionLog.dealException(mTargetActivity, e);
				}
			}
		}
	}

}
