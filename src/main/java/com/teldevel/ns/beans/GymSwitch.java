/*
 * Bean that stores six strings as given, plus the id and checked flag from BaseBean.
 */
package com.teldevel.ns.beans;

public class GymSwitch extends BaseBean {
    /**
     * All six fields are declared here, so BaseBean.conbine copies each of them and skips nulls
     * unless null cover is allowed.
     */
    private String fromTime;
    private String togymName;
    private String fromgymName;
    private String date;
    private String gymName;
    /**
     * The field is spelled ToTime with a capital T; getToTime and setToTime read and write it.
     */
    private String ToTime;

    public String getTogymName() {
        return togymName;
    }

    public void setTogymName(String togymName) {
        this.togymName = togymName;
    }

    public String getFromgymName() {
        return fromgymName;
    }

    public void setFromgymName(String fromgymName) {
        this.fromgymName = fromgymName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }
}
