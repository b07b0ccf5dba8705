// Stand-in for the Baidu Search SDK internal interface com.baidu.platform.core.a.f, the district
// searcher that the in-repo com/baidu/platform/core/a/d.java implements.
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;

public interface f {

    void a();

    void a(OnGetDistricSearchResultListener listener);

    boolean a(DistrictSearchOption option);
}
