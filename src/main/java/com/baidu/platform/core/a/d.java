/*
 * Runs a district search and holds the state that e uses to retry a not-found district once by its
 * city name. a(DistrictSearchOption) assigns a new b to this.a, sets the DISTRICT_SEARCH type,
 * registers an e bound to this object and passes an a request on. searchCity later reuses that
 * same b with a c request.
 */
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.platform.base.SearchType;

public class d extends com.baidu.platform.base.a implements f {
   OnGetDistricSearchResultListener listener;
   /**
    * True until the one retry is spent; e sets it false before retrying and back to true once a
    * result is delivered.
    */
   boolean firstSearch = true;
   DistrictResult firstResult = null;

   public d() {
   }

   /**
    * Casts this.a to b, so it must only run after a(DistrictSearchOption) has set it.
    */
   boolean searchCity(String cityName) {
      ((b)this.a).b();
      c request = new c(cityName);
      if(!this.a(request)) {
         return false;
      } else {
         return true;
      }
   }

   public void a(OnGetDistricSearchResultListener listener) {
      this.listener = listener;
   }

   public boolean a(DistrictSearchOption option) {
      this.a = new b();
      this.a.a(SearchType.DISTRICT_SEARCH);
      this.a.a(new e(this));
      a request = new a(option);
      if(!this.a(request)) {
         return false;
      } else {
         return true;
      }
   }

   public void a() {
      this.listener = null;
   }
}
