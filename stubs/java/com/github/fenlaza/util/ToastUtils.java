// Stand-in for the in-house util library (package com.github.fenlaza.util): short toasts.
package com.github.fenlaza.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
