// Stand-in for the Baidu Search SDK internal class com.baidu.platform.core.a.b, the district search
// answer handler that the in-repo d.java builds: it answers from DistrictTable instead of the
// vendor's server and hands the DistrictResult to its callback (the in-repo e.java) on the main
// thread.
package com.baidu.platform.core.a;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.platform.base.SearchParser;
import com.baidu.platform.base.SearchRequest;

public class b extends SearchParser {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public b() {
    }

    /**
     * Drops answers still queued for an earlier request, before the handler is reused.
     */
    public void b() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void a(SearchRequest request) {
        final DistrictResult result;
        if (request instanceof a) {
            result = searchDistrict((a) request);
        } else if (request instanceof c) {
            result = searchCity(((c) request).mCityName);
        } else {
            result = notFound(null, null);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                @SuppressWarnings("unchecked")
                com.baidu.platform.base.e<DistrictResult> callback =
                        (com.baidu.platform.base.e<DistrictResult>) mCallback;
                if (callback != null) {
                    callback.a(result);
                }
            }
        });
    }

    /**
     * A district is found only when the table holds its name. When it is not found, the reply
     * still carries the city's name, code and centre, as far as the table knows the city.
     */
    private DistrictResult searchDistrict(a request) {
        if (request.mDistrictName == null || request.mDistrictName.trim().isEmpty()) {
            return searchCity(request.mCityName);
        }
        DistrictTable.City district = DistrictTable.find(request.mDistrictName);
        if (district != null) {
            return found(district);
        }
        return notFound(request.mCityName, DistrictTable.find(request.mCityName));
    }

    private DistrictResult searchCity(String cityName) {
        DistrictTable.City city = DistrictTable.find(cityName);
        return city != null ? found(city) : notFound(cityName, null);
    }

    private static DistrictResult found(DistrictTable.City city) {
        DistrictResult result = new DistrictResult();
        result.error = SearchResult.ERRORNO.NO_ERROR;
        result.setCityName(city.name);
        result.setCityCode(city.code);
        result.setCenterPt(city.center);
        return result;
    }

    private static DistrictResult notFound(String cityName, DistrictTable.City city) {
        DistrictResult result = new DistrictResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        result.setCityName(cityName);
        if (city != null) {
            result.setCityCode(city.code);
            result.setCenterPt(city.center);
        }
        return result;
    }
}
