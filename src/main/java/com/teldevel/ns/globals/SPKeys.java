/*
 * Declares string key constants named for shared preferences entries.
 */
package com.teldevel.ns.globals;

public interface SPKeys {
    public final static String SP_DEMO_KEY = "sp_demo_key";
    public final static String SP_USER_KEY = "sp_user_key";
}
