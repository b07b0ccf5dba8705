// Stand-in for the Baidu Search SDK internal class com.baidu.platform.core.a.a: a district search
// request built from a DistrictSearchOption (used by the in-repo d.java).
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.platform.base.SearchRequest;

public class a extends SearchRequest {

    final String mCityName;
    final String mDistrictName;

    public a(DistrictSearchOption option) {
        mCityName = option == null ? null : option.mCityName;
        mDistrictName = option == null ? null : option.mDistrictName;
    }
}
