/*
 * Holds one stadium season: start and end times as strings, a float price, an int status and a
 * reference back to its stadium.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class StadiumSeason extends BaseBean implements Serializable {
    private String startTime;
    private String endTime;
    private float price;
    /**
     * Status values have no constants or checks here; the int is stored as given and defaults to
     * 0.
     */
    private int status;
    /**
     * Together with Stadium's season list this can form a reference cycle, which default Java
     * serialization handles by writing each object once.
     */
    private Stadium stadium;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }
}
