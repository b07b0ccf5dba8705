/*
 * Shows Snackbar messages for an Activity, a Fragment or any ISnackable, and takes the message as
 * text or as an Exception. The Object overloads work out the host type and the message type. Every
 * path ends in the CharSequence overload, which posts the Snackbar to the main thread.
 */
package com.teldevel.ns.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

public class SnackUtils {

    /**
     * Lets a host show messages its own way; snack(Object, ...) passes such a host the message and
     * listener unchanged.
     */
    public interface ISnackable {
        void snack(Object msgObj);

        void snack(Object msgObj, View.OnClickListener onClickListener);
    }

    public static void snack(Object snacker, Object msgObj) {
        snack(snacker, msgObj, null);
    }

    public static void snack(Object snacker, Object msgObj, View.OnClickListener onClickListener) {
        if (snacker != null) {
            if (snacker instanceof ISnackable) {
                ISnackable snackable = (ISnackable) snacker;
                snackable.snack(msgObj, onClickListener);
            } else if (snacker instanceof Activity) {
                Activity act = (Activity) snacker;
                snack(act, act.getWindow().getDecorView(), msgObj, onClickListener);
            } else if (snacker instanceof Fragment) {
                Fragment fm = (Fragment) snacker;
                // Goes back through the Activity branch, so a detached Fragment gives a null
                // Activity and nothing is shown; other snacker types are ignored.
                snack(fm.getActivity(), msgObj, onClickListener);
            }
        }
    }

    public static void snack(Context context, View parentView, CharSequence text) {
        snack(context, parentView, text, null);
    }

    /**
     * Null or empty text shows nothing. Posting to the main Looper lets callers use this from any
     * thread. A null parentView is only checked inside the posted task, so that case is dropped
     * without notice.
     */
    public static void snack(Context context, final View parentView, final CharSequence text, final View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(text)) {
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (parentView != null) {
                        Snackbar snackbar = Snackbar.make(parentView, text, Snackbar.LENGTH_LONG);
                        if (onClickListener != null) {
                            snackbar.setAction(android.R.string.ok, onClickListener);
                        }
                        snackbar.show();
                    }
                }
            });
        }
    }

    public static void snack(Context context, View parentView, Object msgObj) {
        snack(context, parentView, msgObj, null);
    }

    /**
     * Only CharSequence and Exception messages are shown; an Exception whose getMessage() is null
     * ends as empty text and shows nothing.
     */
    public static void snack(Context context, View parentView, Object msgObj, View.OnClickListener onClickListener) {
        if (msgObj instanceof CharSequence) {
            CharSequence msg = (CharSequence) msgObj;
            snack(context, parentView, msg, onClickListener);
        } else if (msgObj instanceof Exception) {
            Exception e = (Exception) msgObj;
            snack(context, parentView, e.getMessage(), onClickListener);
        }
    }
}
