/*
 * Serializable holder of a title, a group, an int status, an int number and a long date, with
 * plain getters and setters.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class Match implements Serializable {
    private String title;
    private String group;
    /**
     * An int code that defaults to 0 when not set. Its values are not defined in this class.
     */
    private int status;
    private int number;
    /**
     * A raw long with no unit or format applied here.
     */
    private long date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
