/*
 * Holds shared regex strings, currently an eleven-digit mobile number pattern.
 */
package com.teldevel.ns.globals;

public class RegexPattern {
    //常用的
    /** - 手机号码 */
    public static final String REGX_MOBILE = "1[3456789]\\d{9}";


}
