package com.teldevel.ns.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view a fixed width:height ratio: once it is laid out, its height is set from its width.
 */
public class ViewSizeRateUtils {

    public static void setViewSizeRate(View view, int widthRate, int heightRate) {
        setViewSizeRate(view, widthRate, heightRate, null);
    }

    /**
     * @param afterSized run once the height is set, e.g. to load an image at the final size
     */
    public static void setViewSizeRate(final View view, final int widthRate, final int heightRate, final Runnable afterSized) {
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp != null && view.getWidth() > 0) {
                    lp.height = view.getWidth() * heightRate / widthRate;
                    view.setLayoutParams(lp);
                }
                if (afterSized != null) {
                    afterSized.run();
                }
            }
        });
    }
}
