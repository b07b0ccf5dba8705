/*
 * Type-level annotation kept at run time that carries title-bar settings; every element has a
 * default, so it can be applied with no arguments.
 */
package com.teldevel.ns.annotations;

import android.graphics.Color;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Title {
    boolean showBackIcon() default true;
    int backIconRes() default 0;
    int rightIconRes() default 0;
    String backText() default "";
    String rightText() default "";
    String title() default "";
    int value() default 0;
    int textColorRes() default 0;
    /**
     * Defaults to Color.WHITE, while the other int elements default to 0.
     */
    int textColor() default Color.WHITE;
}
