// Stand-in for the Baidu Search SDK class com.baidu.mapapi.search.district.DistrictResult: the
// answer of a district search (city name, city code and centre point).
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class DistrictResult extends SearchResult {

    private String mCityName;
    private int mCityCode;
    private LatLng mCenterPt;

    public DistrictResult() {
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public int getCityCode() {
        return mCityCode;
    }

    public void setCityCode(int cityCode) {
        mCityCode = cityCode;
    }

    public LatLng getCenterPt() {
        return mCenterPt;
    }

    public void setCenterPt(LatLng centerPt) {
        mCenterPt = centerPt;
    }
}
