// Stand-in for the Baidu Search SDK internal class com.baidu.platform.core.a.c: a search request by
// city name only (the retry of the in-repo d.java / e.java).
package com.baidu.platform.core.a;

import com.baidu.platform.base.SearchRequest;

public class c extends SearchRequest {

    final String mCityName;

    public c(String cityName) {
        mCityName = cityName;
    }
}
