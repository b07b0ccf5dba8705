/*
 * Holds the mutable static strings for API key, secret key, license ID, license file name and
 * group ID.
 */
package com.teldevel.ns;

public class BaiduConfig {
    public static String apiKey = "YOUR_API_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";
    public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "idl-license.face-android";
    public static String groupID = "YOUR_GROUP_ID";
}
