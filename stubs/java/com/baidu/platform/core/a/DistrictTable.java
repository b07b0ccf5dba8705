// Stand-in data for the Baidu Search SDK's district service: the few cities (with their city code
// and centre point) that the stand-in district search knows. Used by com.baidu.platform.core.a.b.
package com.baidu.platform.core.a;

import com.baidu.mapapi.model.LatLng;

class DistrictTable {

    static class City {
        final String name;
        final int code;
        final LatLng center;

        City(String name, int code, double latitude, double longitude) {
            this.name = name;
            this.code = code;
            this.center = new LatLng(latitude, longitude);
        }
    }

    private static final City[] CITIES = {
            new City("北京市", 131, 39.915119, 116.403963),
            new City("上海市", 289, 31.230416, 121.473701),
            new City("广州市", 257, 23.129110, 113.264385),
            new City("深圳市", 340, 22.543099, 114.057868),
            new City("杭州市", 179, 30.274084, 120.155070),
            new City("成都市", 75, 30.572815, 104.066801),
            new City("武汉市", 218, 30.592849, 114.305539),
            new City("南京市", 315, 32.060255, 118.796877),
    };

    /**
     * Finds a city by name, with or without the trailing "市". Null when it is not in the table.
     */
    static City find(String name) {
        if (name == null) {
            return null;
        }
        String key = trim(name);
        if (key.isEmpty()) {
            return null;
        }
        for (City city : CITIES) {
            if (trim(city.name).equals(key)) {
                return city;
            }
        }
        return null;
    }

    private static String trim(String name) {
        String s = name.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }
}
