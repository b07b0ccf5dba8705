// Stand-in for the Baidu Search SDK internal request base class (its real name is not visible in
// the in-repo com/baidu/platform/core/a/d.java): one query handed to a searcher.
package com.baidu.platform.base;

public abstract class SearchRequest {
}
