/*
 * Serializable holder of a city name and its coordinates, extending BaseBean.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class City extends BaseBean implements Serializable {
    private String city;
    /**
     * The coordinates are boxed Doubles, so they stay null when absent. Unboxing a null one into a
     * double throws.
     */
    private Double lng;
    private Double lat;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }
}
