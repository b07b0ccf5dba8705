// Stand-in for the Baidu Search SDK interface
// com.baidu.mapapi.search.district.OnGetDistricSearchResultListener.
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {

    void onGetDistrictResult(DistrictResult result);
}
