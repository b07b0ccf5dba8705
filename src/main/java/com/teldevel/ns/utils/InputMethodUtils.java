/*
 * Shows and hides the soft keyboard through the system InputMethodManager: for a given view, as a
 * toggle for the whole context, or after a delay posted on a Handler.
 */
package com.teldevel.ns.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法工具类
 */
public class InputMethodUtils {

    /**
     * 打开 输入法
     *
     * @param editText editText
     */
    public static void showInputMethod(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the request when no input method service is returned.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * toggleSoftInput flips the keyboard's visibility instead of forcing it on, so calling this
     * while the keyboard is showing hides it.
     */
    public static void showInputMethod(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 延迟显示输入法
     *
     * @param editText
     * @param delay
     */
    public static void showInputMethod(final View editText, long delay) {

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread; the Runnable runs after delay milliseconds.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Delegates to the library class of the same name, not to this class's View
                // overload.
                razerdp.basepopup.InputMethodUtils.showInputMethod(editText);
            }
        }, delay);
    }

    /**
     * 隐藏输入法
     *
     * @param view view
     */
    public static void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the hide request to the view's window; a view that is not attached
        // has no token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
