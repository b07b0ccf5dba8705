/*
 * Type-level annotation kept at run time so reflection can read it; it carries a single required
 * int.
 */
package com.teldevel.ns.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Layout {
    int value();
}
