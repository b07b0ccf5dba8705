/*
 * Shows a list of the MapType map apps, each marked as installed or not, and on a tap opens the
 * stored place in that app or on its web page. Both constructors call init only after the base
 * constructor has built the popup view from getPopupView; init checks each package and fills the
 * RecyclerView adapter, and a tap goes to openRoute. openRoute uses the app link only when the
 * package is installed and the constant has a non-empty intentUri, otherwise the web link. Either
 * template is filled with the coordinates, the URI-encoded place name and the app name.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseRecylcerAdapter;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.utils.MapUtils;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PickMapPop extends BasePopupWindow {
    private RecyclerView rv;
    private BaseRecylcerAdapter<MapType> adapter;

    /**
     * Static, so every instance shares it; each init overwrites it with the app's own name, which
     * is the last format argument of every link template.
     */
    static String appName;

    /**
     * Set only by the four-argument constructor; the (w, h) constructor leaves lat and lon at 0.0
     * and poiName null.
     */
    private double lat;
    private double lon;
    private String poiName;


    public PickMapPop(Activity context,String poiName,double lat,double lon) {
        super(context);
        this.poiName = poiName;
        this.lat = lat;
        this.lon = lon;
        init(context);
    }

    public PickMapPop(Activity context, int w, int h) {
        super(context, w, h);
        init(context);
    }

    protected void init(Context context){
        // mContext and mPopupView are read here, so init must run after the base constructor has
        // created the popup view, which is why both constructors call it only after super.
        appName = mContext.getString(R.string.app_name);
        rv = (RecyclerView)mPopupView.findViewById(R.id.rv);
        adapter = new BaseRecylcerAdapter<MapType>(context) {
            @Override
            protected void onItemClick(View view, int position) {
                openRoute(get(position));
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv = holder.get(R.id.tv);
                MapType m = get(position);
                // The "(已安装)" suffix is added only when the check in init found the package, so an
                // app that is not installed shows its bare name.
                tv.setText(m.name+(m.isInstalled ? "(已安装)":""));
            }

            @Override
            protected int getLayout(int viewType) {
                return R.layout.item_text_center;
            }
        };
        // values() returns a fresh array, but its elements are the shared enum constants, so the
        // isInstalled flags written below are seen by every later popup and are rechecked each
        // time init runs.
        List<MapType> mapTypes = Arrays.asList(MapType.values());
        for(MapType mt:mapTypes){
            mt.isInstalled = MapUtils.isAvilible(context,mt.packageName);
        }
        adapter.addAll(mapTypes);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView;
    }

    @Override
    public View getPopupView() {
        return mContext.getLayoutInflater().inflate(R.layout.view_pick_map,null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    private void openRoute(MapType mt){
        String poiName = Uri.encode(this.poiName);
        if(!MapUtils.isAvilible(mContext,mt.packageName)||TextUtils.isEmpty(mt.intentUri)){
            // App missing or no app link: open the web map instead
            String uriStr=null;
            // TENGXUN has an empty intentUri, so it always takes this web branch, even when it is
            // installed.
            if(mt==MapType.BAIDU){
                uriStr = String.format(mt.webUri,lat, lon,poiName,appName);
            }else if(mt==MapType.GAODE){
                // GAODE's web template reads position as lon,lat, so the pair is passed in that
                // order: lat 39.9, lon 116.4 gives position=116.4,39.9.
                uriStr = String.format(mt.webUri,lon, lat,poiName,appName);
            }else if(mt==MapType.TENGXUN){
                uriStr = String.format(mt.webUri,lat, lon,poiName,appName);
            }else if(mt==MapType.GOOGLE){
                uriStr = String.format(mt.webUri,lat, lon,poiName,appName);
            }else{
                // Reached only by a constant not named in this chain, and then nothing is opened.
                return;
            }
            Uri webUri = Uri.parse(uriStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
            mContext.startActivity(intent);
            return;
        }

        String uriStr;
        if(mt==MapType.BAIDU){
            uriStr = String.format(mt.intentUri,lat, lon,poiName,appName);
        }else if(mt==MapType.GAODE){
            uriStr = String.format(mt.intentUri,lat, lon,poiName,appName);
        }else if(mt==MapType.TENGXUN){
            uriStr = String.format(mt.intentUri,lat, lon,poiName,appName);
        }else if(mt==MapType.GOOGLE){
            // GOOGLE's geo template has only three %s, so String.format ignores the extra appName:
            // lat 39.9, lon 116.4, name "A B" gives "geo:0,0?q=39.9,116.4(A%20B)".
            uriStr = String.format(mt.intentUri,lat, lon,poiName,appName);
        }else{
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(uriStr));
        // setPackage limits the intent to the chosen app, so no other handler of the same scheme
        // is offered.
        intent.setPackage(mt.packageName);
        mContext.startActivity(intent);
    }

   /**
    * Each constant holds a display name, the package that is checked for installation, an app link
    * template (which may be empty) and a web template, each filled by position in openRoute;
    * isInstalled is mutable state on the constant that init refreshes.
    */
   enum MapType{
       BAIDU("百度地图","com.baidu.BaiduMap",
               "baidumap://map/marker?location=%s,%s&title=%s&output=%s",
               "http://api.map.baidu.com/marker?location=%s,%s&title=%s&content=&output=&output=html&src=%s"),
       GAODE("高德地图","com.autonavi.minimap",
               "androidauto://viewMap?lat=%s&lon=%s&dev=0&poiname=%s&sourceApplication=%s",
               "http://uri.amap.com/marker?position=%s,%s&name=%s&src=%s"),
       TENGXUN("腾讯地图","com.tencent.map",
               "","http://apis.map.qq.com/uri/v1/marker?marker=addr:;coord:%s,%s;title:%s&referer=%s"),
       GOOGLE("谷歌地图","com.google.android.apps.maps",
               "geo:0,0?q=%s,%s(%s)","https://maps.google.com/maps?q=%s,%s&title=%s&referer=%s")
        ;

        String name;
        String packageName;
        String intentUri;
        String webUri;
        boolean isInstalled= false;

       MapType(String name, String packageName,String intentUri, String webUri) {
           this.name = name;
           this.packageName = packageName;
           this.intentUri = intentUri;
           this.webUri = webUri;
       }
   }
}
