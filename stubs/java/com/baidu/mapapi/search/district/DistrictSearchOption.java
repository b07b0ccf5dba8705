// Stand-in for the Baidu Search SDK class com.baidu.mapapi.search.district.DistrictSearchOption:
// the city and (optional) district to search for.
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {

    public String mCityName;
    public String mDistrictName;

    public DistrictSearchOption() {
    }

    public DistrictSearchOption cityName(String cityName) {
        mCityName = cityName;
        return this;
    }

    public DistrictSearchOption districtName(String districtName) {
        mDistrictName = districtName;
        return this;
    }
}
