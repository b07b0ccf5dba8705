// Stand-in for the Umeng Share 6.x class com.umeng.socialize.net.utils.Base64; hands on to
// android.util.Base64.
package com.umeng.socialize.net.utils;

public class Base64 {

    public static byte[] decodeBase64(String base64) {
        if (base64 == null) {
            return null;
        }
        return android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
    }
}
