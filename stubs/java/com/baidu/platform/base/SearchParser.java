// Stand-in for the Baidu Search SDK internal answer handler (the type of field "a" of
// com.baidu.platform.base.a; its real name is not visible in the in-repo
// com/baidu/platform/core/a/d.java): it answers a request and hands the result to its callback.
package com.baidu.platform.base;

public abstract class SearchParser {

    protected SearchType mType;
    protected e<?> mCallback;

    public void a(SearchType type) {
        mType = type;
    }

    public void a(e<?> callback) {
        mCallback = callback;
    }

    /**
     * Answers the request; the result reaches the callback later, on the main thread.
     */
    public abstract void a(SearchRequest request);
}
