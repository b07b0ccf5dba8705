package com.teldevel.ns.views.spinner;

/**
 * Spinner item whose display text is its data string, empty by default.
 */
public class CustemObject {
    public String data = "";

    @Override
    public String toString() {
        return data;
    }
}
