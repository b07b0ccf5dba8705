/*
 * Serializable bean for one match group, with schedule times, enrollment counts and type, pricing,
 * images, an outside link and a match id, plus the id and checked flag from BaseBean. Each
 * accessor simply stores or returns its field.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class MatchGroup extends BaseBean implements Serializable{

    private String advertiseImage;
    private int chargeType;
    /**
     * Enroll and match times are longs stored as given; no unit or ordering check is applied, and
     * strEnrollTime and strMatchTime are not built from them.
     */
    private long enrollEndTime;
    private long enrollStartTime;
    private int enrollType;
    /**
     * leftNum, limitNum and totalNum are independent ints; nothing here recomputes leftNum when
     * the others change.
     */
    private int leftNum;
    private int limitNum;
    private String matchAddress;
    private long matchEndTime;
    /**
     * matchId is separate from the id inherited from BaseBean, and no link is kept between the
     * two.
     */
    private long matchId;
    private int matchProcessStatus;
    private long matchStartTime;
    private String name;//组别名称
    /**
     * price is an int and strPrice a separate string; setting one does not update the other.
     */
    private int price;
    private String strChargeType;
    private String strEnrollTime;
    private String strEnrollType;
    private String strMatchTime;
    private String strPrice;
    private int totalNum;
    /**
     * showGroupImg and toOutUrl are ints that the class only stores, giving them no further
     * meaning.
     */
    private int showGroupImg;
    private String groupImg;
    /**
     * outUrl is kept as a plain string with no check of its form.
     */
    private String outUrl;
    private int toOutUrl;

    /**
     * Because they are primitive, toOutUrl and the other number fields always overwrite during
     * BaseBean.conbine, while null strings are skipped by default.
     */
    public void setToOutUrl(int toOutUrl) {
        this.toOutUrl = toOutUrl;
    }

    public int getToOutUrl() {
        return toOutUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setShowGroupImg(int showGroupImg) {
        this.showGroupImg = showGroupImg;
    }

    public int getShowGroupImg() {
        return showGroupImg;
    }

    /**
     * matchProcessStatus is an int stored as given; no allowed range is checked.
     */
    public int getMatchProcessStatus() {
        return matchProcessStatus;
    }

    public void setMatchProcessStatus(int matchProcessStatus) {
        this.matchProcessStatus = matchProcessStatus;
    }

    public String getAdvertiseImage() {
        return advertiseImage;
    }

    public void setAdvertiseImage(String advertiseImage) {
        this.advertiseImage = advertiseImage;
    }

    /**
     * The ints chargeType and enrollType sit beside strChargeType and strEnrollType, and neither
     * setter touches the other field.
     */
    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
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

    public int getEnrollType() {
        return enrollType;
    }

    public void setEnrollType(int enrollType) {
        this.enrollType = enrollType;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getMatchAddress() {
        return matchAddress;
    }

    public void setMatchAddress(String matchAddress) {
        this.matchAddress = matchAddress;
    }

    public long getMatchEndTime() {
        return matchEndTime;
    }

    public void setMatchEndTime(long matchEndTime) {
        this.matchEndTime = matchEndTime;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStrChargeType() {
        return strChargeType;
    }

    public void setStrChargeType(String strChargeType) {
        this.strChargeType = strChargeType;
    }

    public String getStrEnrollTime() {
        return strEnrollTime;
    }

    public void setStrEnrollTime(String strEnrollTime) {
        this.strEnrollTime = strEnrollTime;
    }

    public String getStrEnrollType() {
        return strEnrollType;
    }

    public void setStrEnrollType(String strEnrollType) {
        this.strEnrollType = strEnrollType;
    }

    public String getStrMatchTime() {
        return strMatchTime;
    }

    public void setStrMatchTime(String strMatchTime) {
        this.strMatchTime = strMatchTime;
    }

    public String getStrPrice() {
        return strPrice;
    }

    public void setStrPrice(String strPrice) {
        this.strPrice = strPrice;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
