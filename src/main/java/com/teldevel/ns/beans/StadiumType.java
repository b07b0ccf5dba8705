/*
 * Groups a kind of venue with its concrete Stadium list, a buy limit, a remaining buy count and an
 * int limit type. Values pass through plain setters and getters without checks, and toString
 * prints all five fields.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 场地类型
 */

public class StadiumType extends BaseBean implements Serializable {
    /**
     * 购买限制数量
     */
    private int buyLimit;
    /**
     * 剩余可购买数量
     */
    private int leftBuyCount;
    /**
     * 限制类型
     */
    private int limitType;
    /**
     * 场地种类
     */
    private String name;
    /**
     * 具体场地列表
     */
    private List<Stadium> gymnasium;

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public int getLeftBuyCount() {
        return leftBuyCount;
    }

    public void setLeftBuyCount(int leftBuyCount) {
        this.leftBuyCount = leftBuyCount;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, not a copy; it is null unless it has been assigned.
     */
    public List<Stadium> getGymnasium() {
        return gymnasium;
    }

    public void setGymnasium(List<Stadium> gymnasium) {
        this.gymnasium = gymnasium;
    }

    @Override
    public String toString() {
        // The gymnasium part uses List.toString, which prints each Stadium through its own
        // toString; a null list prints as null.
        return "StadiumType{" +
                "buyLimit=" + buyLimit +
                ", leftBuyCount=" + leftBuyCount +
                ", limitType=" + limitType +
                ", name='" + name + '\'' +
                ", gymnasium=" + gymnasium +
                '}';
    }
}
