// Stand-in for the in-house util library (package com.github.fenlaza.util): string checks.
package com.github.fenlaza.util;

public class StringUtils {
    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
