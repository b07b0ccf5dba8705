/*
 * Carries one match entry for a list: name, address, logo, a process status code, and enrollment
 * and match spans both as long values and as preformatted strings. Accessors only store and return
 * fields, and the class does nothing to keep the long and String forms of a span in step.
 */
package com.teldevel.ns.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchOrgList extends BaseBean implements Serializable{

    private long enrollEndTime;
    private long enrollStartTime;
    /**
     * Under Gson, the JSON key id fills idX rather than a field named id; Java code reaches it
     * through setIdX and getIdX.
     */
    @SerializedName("id")
    private String idX;
    private String logoImage;
    private long matchEndTime;
    /**
     * Integer status code with no text form in this class, unlike the time spans, which have
     * str-prefixed text fields.
     */
    private int matchProcessStatus;
    private long matchStartTime;
    private String name;
    /**
     * Preformatted text of the enrollment span, set separately from enrollStartTime and
     * enrollEndTime and not rebuilt when they change.
     */
    private String strEnrollTime;
    private String strMatchTime;
    private String address;

    public int getMatchProcessStatus() {
        return matchProcessStatus;
    }

    public void setMatchProcessStatus(int matchProcessStatus) {
        this.matchProcessStatus = matchProcessStatus;
    }

    public long getEnrollEndTime() {
        return enrollEndTime;
    }

    public void setEnrollEndTime(long enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public long getEnrollStartTime() {
        return enrollStartTime;
    }

    public void setEnrollStartTime(long enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public String getIdX() {
        return idX;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public long getMatchEndTime() {
        return matchEndTime;
    }

    public void setMatchEndTime(long matchEndTime) {
        this.matchEndTime = matchEndTime;
    }

    public long getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(long matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrEnrollTime() {
        return strEnrollTime;
    }

    public void setStrEnrollTime(String strEnrollTime) {
        this.strEnrollTime = strEnrollTime;
    }

    public String getStrMatchTime() {
        return strMatchTime;
    }

    public void setStrMatchTime(String strMatchTime) {
        this.strMatchTime = strMatchTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
