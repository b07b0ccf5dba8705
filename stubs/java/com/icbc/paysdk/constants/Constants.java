// Stand-in for the ICBC pay SDK class com.icbc.paysdk.constants.Constants. The app sets the pay
// gateway address here before each payment; the stand-in never contacts it.
package com.icbc.paysdk.constants;

public class Constants {

    public static String URL_APIP = "";
}
