// Stand-in for the Baidu Search SDK internal callback com.baidu.platform.base.e, which the in-repo
// com/baidu/platform/core/a/e.java implements: it receives one search result.
package com.baidu.platform.base;

public interface e<T> {

    void a(T result);
}
