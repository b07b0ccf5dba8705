// Stand-in for the Baidu Search SDK internal searcher base class com.baidu.platform.base.a, the
// superclass of the in-repo com/baidu/platform/core/a/d.java.
package com.baidu.platform.base;

public class a {

    /**
     * Set by the subclass before each search.
     */
    protected SearchParser a;

    public a() {
    }

    /**
     * Hands the request to the current answer handler. False when there is none.
     */
    protected boolean a(SearchRequest request) {
        if (this.a == null || request == null) {
            return false;
        }
        this.a.a(request);
        return true;
    }
}
