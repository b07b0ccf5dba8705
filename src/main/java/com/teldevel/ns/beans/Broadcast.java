/*
 * Constants for the wxpay result broadcast: its action, the extra key for the result, and result
 * codes 100 through 103.
 */
package com.teldevel.ns.beans;

public class Broadcast {
    public static final String ACTION_WXPAY_RESULT ="wxpay_result";
    public static final String RESULT_TYPE ="result_type";
    public static final int RESULT_PAY_SUCCESS =100;
    public static final int RESULT_PAY_FAILUE =101;
    public static final int RESULT_PAY_AUTH_FAILED = 102;
    public static final int RESULT_PAY_DEFAULT = 103;

}
