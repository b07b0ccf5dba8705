// Stand-in for the Baidu Search SDK internal enum com.baidu.platform.base.SearchType, as the in-repo
// com/baidu/platform/core/a/d.java uses it.
package com.baidu.platform.base;

public enum SearchType {
    DISTRICT_SEARCH
}
