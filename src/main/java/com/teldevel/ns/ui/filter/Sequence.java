package com.teldevel.ns.ui.filter;

/**
 * Sort direction sent as the list request's sord; NULL sends none.
 */
public enum Sequence {
    ASC("asc"),
    DESC("desc"),
    NULL(null);

    String code;

    Sequence(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
