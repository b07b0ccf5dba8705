/*
 * Declares a DialogFragment subclass that adds no behaviour of its own.
 */
package com.teldevel.ns.dialog;

import android.support.v4.app.DialogFragment;

public class LoginDialogFragment extends DialogFragment {
}
