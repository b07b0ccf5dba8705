/*
 * Receives each district result for d and delivers it to d's listener. A first result that is null
 * or RESULT_NOT_FOUND but names a city triggers one city search instead of delivery. A successful
 * retry result then takes the first result's city code and center point.
 */
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;

class e implements com.baidu.platform.base.e<DistrictResult> {
   final d search;

   e(d search) {
      this.search = search;
   }

   public void a(DistrictResult result) {
      // a district that is not found is searched once more by its city name
      if((result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) && this.search.firstSearch) {
         this.search.firstSearch = false;
         // A null result has no city name, so it skips the retry and is delivered as null.
         String cityName = result == null ? null : result.getCityName();
         if(cityName != null && !cityName.equals("")) {
            this.search.searchCity(cityName);
            // Stored after searchCity returns, so the merge below relies on the retry's result
            // arriving after this line.
            this.search.firstResult = result;
            return;
         }
      }

      // Only a successful retry is merged; a failed retry is delivered as it came.
      if(!this.search.firstSearch && this.search.firstResult != null && result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
         DistrictResult firstResult = this.search.firstResult;
         result.setCityCode(firstResult.getCityCode());
         result.setCenterPt(firstResult.getCenterPt());
      }

      // Resetting here lets the next search retry once again.
      this.search.firstSearch = true;
      this.search.firstResult = null;
      OnGetDistricSearchResultListener listener = this.search.listener;
      if(listener != null) {
         OnGetDistricSearchResultListener resultListener = this.search.listener;
         resultListener.onGetDistrictResult(result);
      }

   }
}
