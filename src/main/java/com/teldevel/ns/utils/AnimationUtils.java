/*
 * Two translate animations that move a view by its own height over 300 ms. slideToUp moves it from
 * one height below into place; slideToDown moves it from place to one height below and calls back
 * at the end. Only the drawing moves, not the view's layout position.
 */
package com.teldevel.ns.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide a panel in from the bottom and out again (share panel).
 */
public class AnimationUtils {
    private static final long DURATION = 300;

    public interface AnimationListener {
        void onFinish();
    }

    public static void slideToUp(View view) {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(DURATION);
        view.startAnimation(slide);
    }

    /**
     * @param listener told when the panel is out of sight
     */
    public static void slideToDown(View view, final AnimationListener listener) {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        slide.setDuration(DURATION);
        // Keeps the panel drawn at its lowered position after the animation, instead of snapping
        // back into view.
        slide.setFillAfter(true);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A null listener is allowed; the slide still runs.
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(slide);
    }
}
